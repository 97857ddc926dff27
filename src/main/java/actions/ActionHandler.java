/*
 * A generic click target for list items: implementers must handle plain clicks, while long clicks
 * default to unhandled.
 */
package actions;

/**
 * Receives the clicks on the items of a list: the adapters and item bindings hand it the item that
 * was clicked.
 */
public interface ActionHandler<T> {
    void onItemClick(T item);

    /** A long click is not handled unless the receiver says so. */
    default boolean onItemLongClick(T item) {
        return false;
    }
}
