/*
 * The presenter contract of the album photo list. Through its supertypes, one object is the
 * screen's ViewSource, a MainListener, the click handler of ContentItem rows and an ItemHolder, so
 * adapters can hand clicks straight to it. The boolean queries let the screen decide which options
 * to show. Several commands share names with AlbumScreen methods but are separate methods on the
 * presenter side.
 */
package album;

import app.base.items.ContentItem;
import app.base.view.ViewSource;
import app.content3.ItemHolder;

import com.elmera.app.ui.main.MainListener;

import actions.ActionHandler;

import java.util.List;

import model.AlbumUser;

/**
 * Presenter side of the album photo list; it answers state queries and drives dialogs and progress for
 * the screen.
 */
public interface AlbumScreenPresenter extends ViewSource<AlbumScreen>, MainListener, ActionHandler<ContentItem>, ItemHolder {
    boolean isEditing();

    void applyUserFilter();

    void toggleAlbumHidden();

    boolean isAlbumHidden();

    boolean isLoading();

    void showAlbumOptions();

    void startRename();

    void confirmDeleteAlbum();

    /**
     * Album names currently known to the view.
     */
    List<String> getAlbumNames();

    boolean isShareableForeignAlbum();

    void showSyncDialog();

    boolean isOwnAlbum();

    void showDownloadOptions();

    /**
     * This is a different method from AlbumScreen.clearSelection, even though the names match.
     */
    void clearSelection();

    boolean isAlbumShared();

    void notifyDataChanged();

    boolean isShareableOwnAlbum();

    /**
     * Photo items grouped by album user as the view currently holds them.
     */
    List<AlbumUser> getPhotoItems();

    boolean isAlbumVisible();

    void openCover();

    void openMoveToFolder();

    boolean isPermissionGranted();

    void requestPermissions();

    void openShare();

    void showSelectionBar();

    boolean isAlbumEmpty();

    boolean canMoveContent();

    boolean canRemoveContent();
}
