/*
 * Declares the callbacks of the album photo screen. It is paired with AlbumScreenPresenter both
 * ways: getView hands back the presenter, and the presenter, a ViewSource of this type, hands back
 * the screen. Through its supertypes, the same implementer also takes DeleteAlbumContentDialog's
 * delete actions and StateProbe's state checks. Ids travel in three shapes: a Set from the
 * selection, any Collection for deleteSelected and shareSelected, and boxed Integer arrays for
 * user and content lists.
 */
package album;

import app.base.items.ContentsState;
import app.base.view.ActivityView;

import app.common.state.StateProbe;

import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;
import com.elmera.app.ui.main.photos.holder.DailyDataHolder;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import model.AlbumUser;

/**
 * Screen showing the album photo list; it also handles delete actions from
 * DeleteAlbumContentDialog.
 */
public interface AlbumScreen extends ActivityView, StateProbe, DeleteAlbumContentDialog.DeleteActionHandler {
    void showDeletedMessage();

    void onStart2();

    void showErrorMessage(String message, int type);

    void onPermissionDenied();

    void onPause();

    void reloadPhotos();

    void openGallery();

    void closeDialog();

    void onPositionChanged(int position);

    void openSettings();

    void showDeleteConfirmation();

    void selectAll();

    /**
     * Returns the screen's AlbumScreenPresenter, through which callers reach presenter state such
     * as isEditing.
     */
    AlbumScreenPresenter getView();

    void onDestroy();

    void onViewCreated();

    void navigateBack();

    void onSelectionChanged();

    void onSyncFinished();

    void onContentClicked();

    void setSyncEnabled(boolean enabled);

    /**
     * Loads content for the given user ids.
     */
    void loadUserContent(Integer[] userIds);

    void showEmptyPlaceholder();

    void retryLoad();

    /**
     * Because this is a Set, each selected id appears at most once, and it can be passed straight
     * to downloadContents or shareContents.
     */
    Set<Integer> getSelectedIds();

    void onEnterSelectionMode();

    void exitSelectionMode();

    /**
     * This takes the same DailyUpdateChange as onDailyDataChanged, so one change value can be
     * routed to either method.
     */
    void bindDailyHolder(DailyDataHolder.DailyUpdateChange change);

    void onAlbumOpened();

    /**
     * This takes the same ContentsState that showContents receives.
     */
    void onItemSelected(ContentsState state);

    void onSettingsClicked();

    /**
     * Deletes the contents with the given ids.
     */
    void deleteSelected(Collection<Integer> ids);

    /**
     * Shares the contents with the given ids.
     */
    void shareSelected(Collection<Integer> ids);

    void showSharingSheet();

    void setGridMode(boolean gridMode);

    /**
     * Shows the given items, with index marking the starting item.
     */
    void showPhotos(List<AlbumUser> items, int index);

    void onStop();

    /**
     * Reports progress as a current value out of a total.
     */
    void updateProgress(int current, int total);

    // Called by AlbumPresenter on its view.
    void clearSelection();
    void dismissMenu();
    void openRename();
    void notifyDataChanged();
    void onAlbumHiddenChanged(boolean hidden);
    void onContentChanged();
    void onDailyDataChanged(DailyDataHolder.DailyUpdateChange change);
    void downloadContents(Set<Integer> selectedIds);
    void openItemInGallery();
    void onPhotoSelected();
    void shareContents(Set<Integer> selectedIds);
    /**
     * Content ids come as a boxed array, the same shape loadUserContent uses for user ids.
     */
    void openContents(Integer[] contentIds);
    void onSharesSynced(int shareType);
    void requestPermissions();
    void openShare();
    void showAlbumDownloadOptions();
    void openCover();
    void setShared(boolean shared);
    void hideAlbum();
    void showContents(ContentsState state);
    /**
     * Photos and videos are counted separately, so callers pass two numbers rather than one total.
     */
    void showCounts(int photoCount, int videoCount);
    void showPinRequiredDialog();
    void showEmpty();
    void confirmDeleteAlbum();
    void unhideAlbum();
    void showAlbumOptionsDialog();
    void showRemoving();
    void openMoveToFolder();
    /**
     * The single-user form of showSelectedUsers takes a name instead of the AlbumUser list, with
     * the same count.
     */
    void showSelectedUser(String name, int count);
    void showSelectedUsers(List<AlbumUser> users, int count);
    void showSelectionBar();
    void showDeleteContentDialog();
    void showSyncDialog();
}
