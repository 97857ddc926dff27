/*
 * Contract for a folder screen presenter: it joins view binding, retry handling, the processor's
 * album callbacks and item holding with the folder's menu actions, permission checks and name
 * lookups.
 */
package app.albums;

import java.util.List;

import app.base.view.ViewSource;
import app.content3.ItemHolder;
import app.sort.RetryListener;

public interface FolderPresenterContract extends
        ViewSource<FolderScreenView>,
        RetryListener,
        AlbumsProcessor.AlbumsListener,
        ItemHolder {

    String getFolderName(int folderId);

    void onDelete();

    boolean canEdit();

    boolean canShare();

    boolean canDelete();

    void onDownload();

    boolean isFolderShared();

    void onRename();

    void onLeave();

    void onCreateClick();

    void onMove();

    List<String> getFolderNames();

    void onShare();

    /**
     * True when this folder or any folder above it lacks an owner id.
     */
    boolean isOwnedOrAncestorOwned();

    /** The header's sort button: the sort choices. */
    void onFilterClick();
}
