/*
 * Screen callbacks the presenter drives for a contents list. getSelectedIds supplies the set the
 * presenter keeps by reference, and addSelectedIds and removeSelectedIds are handed that same set
 * back.
 */
package app.base.items;

import app.base.view.ActivityView;
import com.elmera.app.ui.main.photos.holder.DailyDataHolder;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface ContentsView extends ActivityView {
    void showEmpty();

    void showDailyData(DailyDataHolder.DailyUpdateChange data);

    void openDetail(List<ContentItem> items, int pos);

    void showData(ContentsState data);

    void refreshUi();

    void showSelectedCount(int selectionSize);

    void showEditActions();

    Set<Integer> getSelectedIds();

    void showIds(Integer[] ints);

    void addSelectedIds(Collection<Integer> realSelectedIds);

    void removeSelectedIds(Collection<Integer> selectedIds);
}
