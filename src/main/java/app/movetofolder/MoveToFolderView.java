package app.movetofolder;

import java.util.List;

import app.base.view.BaseView;

/**
 * View contract for moving items into a folder; it also receives selection events from
 * FolderSelectorAdapter.
 */
public interface MoveToFolderView extends BaseView, FolderSelectorAdapter.SelectorListener {
    void showFolders(List<ListItem> folders);
    void showFolder(int position, ListItem folder);
    void moveToSelectedFolder();
    void onBackPressed();
    void openFolder(int folderId);
    void finish();
}
