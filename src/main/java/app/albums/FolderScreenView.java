/*
 * Commands a folder presenter sends to its screen: menus, dialogs, confirmations, navigation,
 * counts and the album list. It also handles ListItem actions and exposes the header's click
 * handlers.
 */
package app.albums;

import java.util.List;

import actions.ActionHandler;
import app.base.view.BaseView;

public interface FolderScreenView extends BaseView, ActionHandler<ListItem> {

    void setFolderName(String folderName);

    void showCreateOptions();

    void confirmDeleteFolder();

    void createAlbum();

    void showFolderCount(int totalCount);

    void showItemChanged(int position);

    void navigateBack();

    void showShareFolderDialog();

    void showFolderOptions();

    void refreshContent();

    void showAlbums(List<ListItem> items);

    void startRename();

    void showSortPopup();

    void showDownloadOptions();

    void startMoveToFolder();

    void confirmLeaveFolder();

    /**
     * Receives the share type reported after a successful share sync.
     */
    void showShareResult(int shareType);

    void hideMenus();

    void createFolder();

    /** The header's back button. */
    void onBackClick();

    /** The header's folder settings button: the folder's options. */
    void onFolderSettingsClick();

    /** The header's create button. */
    void onMoreClick();
}
