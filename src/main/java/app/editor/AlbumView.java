package app.editor;

import app.base.items.ContentItem;
import app.base.view.ActivityView;
import app.common.state.StateProbe;
import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;

import listeners.DialogActionListener;

/**
 * Album screen contract, also handling delete-dialog actions, dialog results and state probing.
 */
public interface AlbumView extends ActivityView, DeleteAlbumContentDialog.DeleteActionHandler, DialogActionListener, StateProbe {

    int getNextContentId();

    void showPermissionRationale();

    void closeAlbum();

    void showUploadProgress();

    void hideKeyboard();

    void setAutoUpload(boolean enabled);

    void onPhotoTaken();

    void showError();

    void showErrorMessage(String message);

    void showAlbumMenu();

    void hideAlbumMenu();

    void shareSelection();

    void showContentSheet(editing.EditorAction action);

    void reloadAlbum();

    int getPreviousContentId();

    void clearSelection();

    String getAppearAnimationStyle();

    void showDeleteConfirm();

    void dismissDialogs();

    void showContentDetails(ContentItem item);

    void showFavoriteState(int contentId, boolean favorite);

    void enableSelection();

    void disableSelection();

    int getCurrentContentId();

    void showEmptyAlbum();

    void startSlideshow();

    void requestStoragePermission();

    void showLoadingIndicator();

    void navigateBack();

    void notifyDataChanged();

    void setRefreshing(boolean refreshing);

    void closeSelectionMode();
}
