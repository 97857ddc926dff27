package app.albums;

import java.util.List;

import actions.ActionHandler;
import app.base.view.BaseView;

/**
 * Screen for one album folder; it also handles actions on list items.
 */
public interface FolderScreenView extends BaseView, ActionHandler<ListItem> {

    void setFolderName(String folderName);

    void showEmptyState();

    void showPhotoPicker();

    void showCreateDialog();

    void showFolderCount(int totalCount);

    void showItemChanged(int position);

    void showError();

    void showPhotos();

    void showRenameDialog();

    void refreshContent();

    void showAlbums(List<ListItem> items);

    void showSettings();

    void showLoading();

    void showDownloadOptions();

    void showDeleteDialog();

    void showMemberList();

    void showShareResult(int shareType);

    void hideMenus();

    void showShareDialog();

    /** The header's back button. */
    void onBackClick();

    /** The header's folder settings button: the folder's options. */
    void onFolderSettingsClick();

    /** The header's create button. */
    void onMoreClick();
}
