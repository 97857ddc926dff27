/*
 * A selection contract for list adapters, keyed by position; selected and enabled are asked for
 * separately.
 */
package recycler;

/**
 * The selection state of a list's rows, by adapter position.
 */
public interface ItemStateSource {
    void setItemSelected(int position, boolean value);

    boolean isItemSelected(int position);

    boolean isItemEnabled(int position);
}
