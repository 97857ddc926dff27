/*
 * Callbacks for a screen that lists content items with an empty state, a set of selected integer
 * ids, restore and delete actions, gallery opening and refresh of one position.
 */
package app.contents2;

import java.util.List;
import java.util.Set;

import app.base.items.ContentItem;
import app.base.view.ActivityView;

public interface RecentlyDeletedView extends ActivityView
{

	void deleteSelected();

	void setEmpty(boolean empty);

	void showItems(List<? extends ContentItem> items);

	Set<Integer> getSelectedIds();

	void restoreSelected();

	void onItemsRemoved(Set<Integer> removedIds);

	void openGallery(List<? extends ContentItem> items, int position);

	void hideProgress();

	void refreshItem(int position);

}
