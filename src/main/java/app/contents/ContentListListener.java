/*
 * Receives the result of a content load: the raw items, the wrapped rows, and their page offset
 * and size. It also receives single-item updates by list position.
 */
package app.contents;

import java.util.List;

import app.base.items.ContentItem;

public interface ContentListListener {

    /**
     * Called when contents have been loaded.
     */
    void onContentsLoaded(List<ContentItem> contentItems, List<ContentListItem> contentListItems, int pageOffset, int pageSize);

    /**
     * Called when a single content has changed.
     */
    void onContentChanged(int position, ContentItem contentItem);
}
