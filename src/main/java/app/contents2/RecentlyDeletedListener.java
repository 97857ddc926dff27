package app.contents2;

/**
 * Callbacks from the recently deleted list, typed by the item model.
 */
public interface RecentlyDeletedListener<T> {

	void onItemsLoaded(T items);

	/**
	 * Reports the list position of a changed item, not an item id.
	 */
	void onItemChanged(int position);
}
