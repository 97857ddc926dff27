/*
 * Screen contract for the content list presenter. The view shows loaded pages and single changes,
 * reports and restores the selection, and opens, loads, empties or shares when the presenter asks.
 */
package app.contents;

import java.util.List;

import app.base.items.ContentItem;
import app.base.view.ActivityView;

public interface ContentListView extends ActivityView {

    /**
     * Show the page range of contents that were loaded.
     *
     * @param pageOffset The start of the page range that was loaded.
     * @param pageSize The size of the page range that was loaded.
     */
    void showPageRange(int pageOffset, int pageSize);

    /**
     * Get the currently selected content ids.
     *
     * @return The currently selected ids.
     */
    List<Integer> getSelectedIds();

    /**
     * Set the state of the selected ids.
     *
     * @param selectedIds The currently selected content ids.
     */
    void setSelectedIds(Integer[] selectedIds);

    /**
     * Show the number of selected contents.
     *
     * @param totalCount The total amount of selected content ids.
     */
    void showSelectedCount(int totalCount);

    /**
     * Show the loading indicator.
     */
    void showLoading();

    /**
     * The presenter calls this to end selection mode after a successful delete, a data change, a
     * cleared selection or a chosen photo.
     */
    void finishSelection();

    /**
     * Set the list of contents.
     *
     * @param contentListItems The list of contents to display.
     */
    void setContents(List<ContentListItem> contentListItems);

    /**
     * Called when a single content has changed.
     *
     * @param index The index of the changed list item.
     * @param item The content that changed.
     */
    void onContentChanged(int index, ContentItem item);

    /**
     * Called from onDataChanged, just before finishSelection.
     */
    void showEmptyState();

    /**
     * Open the content at the given position in the content list.
     *
     * @param contents The contents for the viewer.
     * @param index    The position of the content to display.
     */
    void openContent(List<ContentItem> contents, int index);

    /**
     * Called when the selection is cleared, just before finishSelection ends selection mode.
     */
    void showShareDialog();
}
