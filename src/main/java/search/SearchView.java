/*
 * The contract SearchPresenter drives. It pushes matches, tags and content state, and switches the
 * grid on or off. It reads the selection through getSelectedContentIds for every action, and the
 * open and confirm methods receive the ids or count the presenter gathered.
 */
package search;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.commons.database.model.Tag;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.base.items.ContentItem;
import app.base.items.ContentsState;
import app.base.view.ActivityView;
import app.search.processor.DisplayItem;

/**
 * The search screen: the matches of the typed text, the suggested tags, the contents of the applied
 * filters, and the actions on the picked contents.
 */
public interface SearchView extends ActivityView {
    void showSearchResults(List<DisplayItem> items);

    void showSuggestedTags(List<Tag> tags);

    void showContents(ContentsState contents);

    void onDailyUpdate(DailyDataHolder.DailyUpdateChange change);

    void showContentGrid();

    void hideContentGrid();

    /** A search result was tapped: it becomes a filter. */
    void onItemClick(DisplayItem item);

    void clearSelection();

    /**
     * The presenter reads this on every action; a null return counts as no selection.
     */
    Set<Integer> getSelectedContentIds();

    void openGallery(List<ContentItem> items, int index);

    void openContentsEdit(Integer[] contentIds);

    void openAlbumPicker();

    void openDownload(Collection<Integer> contentIds);

    void shareContents(Collection<Integer> contentIds);

    /**
     * Receives only how many contents are picked, not their ids.
     */
    void confirmDelete(int size);
}
