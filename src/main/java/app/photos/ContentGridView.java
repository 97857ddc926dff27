/*
 * View contract for the photo grid screen. Presenters use it to drive selection (select, deselect,
 * mark, refresh, counts), the layout mode, header text and selectability, and to reach the
 * PhotoGrid directly.
 */
package app.photos;

import app.base.view.BaseView;

import com.elmera.app.widgets.recycler.PhotoGrid;

import java.util.Collection;

public interface ContentGridView extends BaseView {

    void notifyDataChanged();

    void deselectItems(Collection<Integer> deselected);

    void refreshSelection();

    void showSelectionCount(int size);

    void markSelected();

    @Override
    void showNoConnection();

    PhotoGrid getPhotoGrid();

    void selectItems(Collection<Integer> ids);

    void onSelectionCleared();

    void setPhotoGridLayoutMode(int layoutMode);

    void setHeader(String headerText);

    void setSelectedCount(int count);

    void showSelectedIds(Integer[] ids);

    void setSelectable(boolean selectable);
}
