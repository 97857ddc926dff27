/*
 * Declares what the album content screen must offer. It combines the activity view, the
 * delete-dialog handler, the dialog action listener and the state probe into one type. It adds
 * calls for stepping between content ids, download progress, favorites and details, display on TV
 * with its slideshow, and the confirmation, error and share dialogs. GalleryView takes it as its
 * type argument, so a GalleryView drives a screen through these methods.
 */
package app.editor;

import app.base.items.ContentItem;
import app.base.view.ActivityView;
import app.common.state.StateProbe;
import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;

import listeners.DialogActionListener;

public interface AlbumView extends ActivityView, DeleteAlbumContentDialog.DeleteActionHandler, DialogActionListener, StateProbe {

    int getNextContentId();

    void showDownloadProgress();

    void resetAndShowDetails();

    void showRecoverDialog();

    void showDetails();

    void setEdited(boolean edited);

    void stopDisplayOnTv();

    void toggleSlideshowPause();

    void showErrorMessage(String message);

    void showContentOptions();

    void showDeleteFromTrashDialog();

    void addToAlbum();

    void openEditor(editing.EditorAction action);

    void showRemovingPhotoMessage();

    int getPreviousContentId();

    void showDisplayOnTvDialog();

    String getAppearAnimationStyle();

    void startContentDownload();

    void dismissDialogs();

    void removeContent(ContentItem item);

    void showFavoriteState(int contentId, boolean favorite);

    void hideDownloadProgress();

    void hideFavoriteButton();

    int getCurrentContentId();

    void showUnsupportedContentError();

    void showHdmiDisconnectedError();

    void showDeleteConfirmation();

    void showRevertConfirmation();

    void showShareDialog();

    void stopTvMode();

    void startTvMode(boolean slideshow);

    void dismissContentOptions();
}
