package app.contents2;

/**
 * Callbacks from the recently deleted list, typed by the item model.
 */
public interface RecentlyDeletedListener<T> {

	void onItemClicked(T item);

	/**
	 * Reports the list position now in view, not an item id.
	 */
	void onPositionChanged(int position);
}
