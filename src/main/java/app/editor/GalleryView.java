package app.editor;

import app.base.view.ViewSource;

/**
 * Gallery screen contract, sourcing an AlbumView.
 */
public interface GalleryView extends ViewSource<AlbumView> {

    boolean isSelectionMode();

    void showDeleteDialog();

    void hideLoading();

    void finishSelection();

    void scrollToTop();

    void refreshContent();

    void displayOnTv(boolean show, boolean turnOff);

    void onSelectionChanged();

    void showSelectedCount(int count);

    void showEmptyState();

    void showLoading();

    void hideEmptyState();
}
