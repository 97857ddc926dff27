package album;

import app.base.items.ContentsState;
import app.base.view.ActivityView;

import app.common.state.StateProbe;

import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;
import com.elmera.app.ui.main.photos.holder.DailyDataHolder;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.album.AlbumUser;

/**
 * Presenter for the album photo list; it also handles delete actions from
 * DeleteAlbumContentDialog.
 */
public interface PhotoListPresenter extends ActivityView, StateProbe, DeleteAlbumContentDialog.DeleteActionHandler {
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

    PhotoListView getView();

    void onDestroy();

    void onViewCreated();

    void onBackPressed2();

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

    Set<Integer> getSelectedIds();

    void onEnterSelectionMode();

    void exitSelectionMode();

    void bindDailyHolder(DailyDataHolder.DailyUpdateChange change);

    void onAlbumOpened();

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
}
