package app.sort;

/**
 * Receives the sort order that the user picked.
 */
public interface SortOrderListener {
    void onSortSelected(SortOrder order);
}
