/*
 * Contract the picker's logic drives for one folder screen: whole row lists go through showItems
 * and single rows through updateItem, and folder ids choose which folder to open or where a new
 * album is named.
 */
package app.album.picker;

import java.util.List;

import app.albums.ListItem;
import app.base.view.BaseView;

/**
 * One folder of the add-to-album picker: it shows the folder's albums and subfolders, opens a
 * subfolder, starts a new album there, and its toolbar goes back or confirms the picked album.
 */
public interface PickerNavigator extends BaseView {
    void showItems(List<ListItem> items);

    /**
     * Replaces one row; the index is an adapter position that counts the add button.
     */
    void updateItem(int index, ListItem item);

    void openFolder(int folderId);

    /**
     * Names a new album, in the given folder, for the picked contents.
     */
    void onEditTitle(int folderId);

    /**
     * The toolbar's title action: adds the contents to the picked album.
     */
    void onCancel();

    void onBackPressed();
}
