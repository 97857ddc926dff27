/*
 * Declares the actions a gallery controller offers, from favorites and sharing to TV display,
 * downloads and editing; its type argument ties it to AlbumView.
 */
package app.editor;

import app.base.view.ViewSource;

public interface GalleryView extends ViewSource<AlbumView> {

    boolean isSelectionMode();

    void startSlideshowOnTv();

    void downloadCurrentContent();

    void cancelEditorLoad();

    void addToAlbum();

    void shareContent();

    void displayOnTv(boolean slideshow, boolean turnOff);

    void showDisplayOnTvDialog();

    void toggleFavorite(int contentId);

    void showDetails();

    void confirmRevert();

    void startEditing();
}
