/*
 * Presenter for one album folder screen: it keeps the current folder id and a hidden filter, turns
 * menu and header actions into FolderScreenView calls, answers edit, share and delete questions
 * from the local Realm data, and sends folder delete and share requests through the API client.
 * setFolderId has to run before attachView, because attachView hands folderId to the
 * AlbumsProcessor and starts three Realm change subscriptions that refresh the view. The processor
 * reports back through onItemsChanged, onFolderCountChanged and onItemUpdated, which reach the
 * view only while it is attached, and detachView stops the processor.
 */
package app.albums;

import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.AlbumFolderAlbum;
import com.elmera.commons.database.model.AlbumFolderShare;
import com.elmera.commons.database.model.AlbumShare;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.User;
import com.elmera.commons.model.album.folder.ShareFolderRequest;

import albumitems.FolderItem;
import albumitems.AlbumThumbnail;
import model.AlbumUser;
import app.base.view.RealmPresenter;
import app.config.UserStatus;
import app.content3.ItemRepository;
import app.content3.ShareInfo;
import app.network.error.ApiError;
import app.network.error.ErrorCallback;
import app.preferences.RealmQueries;
import app.util.CurrentUser;
import app.util.MonumentApiClient;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AlbumFolderPresenterImpl extends RealmPresenter<FolderScreenView> implements FolderPresenterContract {
    /**
     * Used only to count stored User rows for hasMultipleUsers.
     */
    private final RealmQueries countRepository;
    private final MonumentApiClient sessionManager;
    private final ItemRepository folderRepository;
    private final UserStatus accountManager;
    private final AlbumsProcessor processor;
    /**
     * Zero until setFolderId runs; most queries and the processor start read it, while
     * deleteFolder, isFolderEmpty and getFolderName take their own ids.
     */
    private int folderId;
    /**
     * Compared with each album's "hidden" value in getAlbumCovers and passed to the processor when
     * changed; it starts at 0, so covers come from albums whose hidden value is 0.
     */
    private int filter = 0;

    /**
     * Only stores collaborators; the folder id arrives later through setFolderId.
     */
    public AlbumFolderPresenterImpl(
            MonumentApiClient sessionManager,
            AlbumsProcessor processor,
            RealmQueries countRepository,
            ItemRepository folderRepository,
            UserStatus accountManager) {
        this.sessionManager = sessionManager;
        this.processor = processor;
        this.countRepository = countRepository;
        this.folderRepository = folderRepository;
        this.accountManager = accountManager;
    }

    @Override
    public void attachView(FolderScreenView view) {
        // The base attach runs first, so the isViewAttached checks in the subscriptions and
        // processor callbacks already pass when results arrive.
        super.attachView(view);
        subscribeToChanges();
        // The processor receives the folder id as it is at this moment; a later setFolderId does
        // not restart it.
        processor.start(this, folderId);
    }

    public void setFilter(int filter) {
        this.filter = filter;
        // The processor reloads with the new value, and later getAlbumCovers calls use it too; for
        // example, setFilter(1) makes covers come from albums whose hidden value is 1, the value
        // hasHiddenAlbums counts.
        processor.reloadWithHidden(filter);
    }

    @Override
    public void onCreateClick() {
        if (!isViewAttached()) {
            return;
        }

        // When the email still needs confirming, the create options are shown instead of
        // starting an album.
        if (accountManager.isEmailConfirmationNeeded()) {
            getView().showCreateOptions();
        } else {
            getView().createAlbum();
        }
    }

    @Override
    public void onRename() {
        if (!isViewAttached()) {
            return;
        }

        // Open menus are closed before the rename starts; onLeave, onShare, onMove, onDelete and
        // onDownload keep the same order.
        getView().hideMenus();
        getView().startRename();
    }

    @Override
    public void onFilterClick() {
        if (isViewAttached()) {
            getView().showSortPopup();
        }
    }

    @Override
    public void onLeave() {
        if (!isViewAttached()) {
            return;
        }

        getView().hideMenus();
        getView().confirmLeaveFolder();
    }

    @Override
    public void onShare() {
        if (!isViewAttached()) {
            return;
        }

        getView().hideMenus();
        getView().showShareFolderDialog();
    }

    @Override
    public void onMove() {
        if (!isViewAttached()) {
            return;
        }

        getView().hideMenus();
        getView().startMoveToFolder();
    }

    public void onPause() {
        // Pausing asks only for a refresh, while onReload asks the processor for a rebuild.
        processor.requestRefresh();
    }

    @Override
    public void onReload() {
        processor.requestRebuild();
    }

    public String getFolderName(int folderId) {
        // findFirst returns null when no folder has this id, so the folder is expected to be
        // stored locally before its name is read.
        final AlbumFolder folder = getRealm().where(AlbumFolder.class).equalTo("id", folderId).findFirst();
        return folder.getName();
    }

    /**
     * isAlbum is passed unchanged to the repository; getFolderNames always passes false.
     */
    public List<String> getFolderNamesById(int parentId, boolean isAlbum) {
        return folderRepository.getSharedUserNames(getRealm(), parentId, isAlbum);
    }

    public List<String> getFolderNames() {
        return getFolderNamesById(folderId, false);
    }

    // Always resolves the current folder; the argument is not used.
    public AlbumFolder getFolder(int folderId) {
        return getRealm()
                .where(AlbumFolder.class).equalTo("id", this.folderId).findFirst();
    }

    @Override
    public void detachView() {
        super.detachView();
        processor.stop();
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    @Override
    public void setItems(List<AlbumUser> items) {
        // Shares are synced only while connected; offline the chosen users are dropped and the
        // view shows the no-connection state.
        if (sessionManager.isConnected()) {
            // The share info carries the current folder id, the chosen users and a false flag, the
            // same flag getItems passes when loading the selectable users.
            final ShareInfo shareInfo = new ShareInfo(folderId, items, false);
            // The repository reports through the two callbacks below: a share type on success or
            // an ApiError on failure.
            folderRepository.syncShares(sessionManager, getRealm(), shareInfo,
                    this::onSharesSynced,
                    this::onShareError);
        } else {
            if (!isViewAttached()) {
                return;
            }

            getView().showNoConnection();
        }
    }

    @Override
    public List<AlbumUser> getItems() {
        return folderRepository.loadSelectableUsers(getRealm(), folderId, false);
    }

    /**
     * Typed to return kotlin.Unit so it fits the repository's Kotlin callback; it returns null and
     * hands its result only to the view.
     */
    private kotlin.Unit onSharesSynced(Integer shareType) {
        if (!isViewAttached()) {
            return null;
        }

        getView().showShareResult(shareType);
        return null;
    }

    private kotlin.Unit onShareError(ApiError error) {
        if (!isViewAttached()) {
            return null;
        }

        getView().showResult(error);
        return null;
    }

    public void deleteFolder(int folderId) {
        // The id to delete comes from the argument, not from the folderId field.
        final boolean connected = sessionManager.isConnected();
        if (connected) {
            // The request runs on the io scheduler and its result is delivered on the Android main
            // thread, so the callbacks touch the view on the UI thread; success closes the screen.
            sessionManager
                    .getAddressStore().getFolderApi()
                    .deleteFolder(folderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ErrorCallback() {
                        @Override
                        public void onSuccess() {
                            if (!isViewAttached()) {
                                return;
                            }

                            getView().navigateBack();
                        }

                        @Override
                        public void onApiError(ApiError error) {
                            if (!isViewAttached()) {
                                return;
                            }

                            getView().showResult(error);
                        }
                    });
        } else {
            if (!isViewAttached()) {
                return;
            }

            getView().showNoConnection();
        }
    }

    @Override
    public boolean canEdit() {
        // Both must hold: the account reports offline and the folder has no owner id, so an owned
        // folder is never editable here.
        return accountManager.isOffline() && isUnowned();
    }

    @Override
    public boolean canDelete() {
        // True only for a folder without an owner id, with more than one stored User row, whose
        // parent has no share row; for example, no owner, two users and an unshared parent give
        // true, while a shared parent gives false.
        return isUnowned() && hasMultipleUsers() && !isFolderSharedWithOthers();
    }

    public void onDownload() {
        if (!isViewAttached()) {
            return;
        }

        final boolean connected = sessionManager.isConnected();
        if (connected) {
            getView().hideMenus();
            getView().showDownloadOptions();
        } else {
            getView().showNoConnection();
        }
    }

    @Override
    public boolean canShare() {
        // Mirrors canDelete except that the folder must have an owner id.
        return !isUnowned() && hasMultipleUsers() && !isFolderSharedWithOthers();
    }

    @Override
    public boolean isFolderShared() {
        final AlbumFolder folder = getRealm().where(AlbumFolder.class).equalTo("id", folderId).findFirst();
        // Throws NullPointerException when the current folder is not stored.
        Objects.requireNonNull(folder);
        final Integer originalFolderId = folder.getOriginalFolderId();
        // Share rows are looked up by the original folder when one is set: a folder with
        // originalFolderId 3 counts as shared when a share row exists for folder 3, while a folder
        // without an original is checked by its own id.
        final int shareFolderId = originalFolderId == null ? this.folderId : originalFolderId;
        return getRealm().where(AlbumFolderShare.class).equalTo("folder_id", shareFolderId).findFirst() != null;
    }

    public boolean hasHiddenAlbums() {
        // Counts hidden albums across every stored album, not only those in this folder.
        return getRealm()
                .where(Album.class)
                .equalTo("hidden", 1)
                .count() > 0;
    }

    @Override
    public boolean isOwnedOrAncestorOwned() {
        // True at once when the folder itself has no owner id; otherwise the parent chain is
        // walked.
        if (isUnowned()) {
            return true;
        }

        int folderId = loadParentFolderId();
        // A parent id of 0 ends the walk; for example, an owned folder 9 whose parent 4 has no
        // owner id gives true, while an owned parent 4 whose parent is 0 gives false.
        while (folderId != 0) {
            final AlbumFolder folder = getRealm().where(AlbumFolder.class).equalTo("id", folderId).findFirst();
            if (folder.getOwnerId() == null) {
                return true;
            }

            folderId = folder.getParentId();
        }

        return false;
    }

    /**
     * Reads the current folder's parent id, where 0 is treated as the top of the chain by
     * isOwnedOrAncestorOwned.
     */
    private int loadParentFolderId() {
        final AlbumFolder folder = getRealm().where(AlbumFolder.class).equalTo("id", folderId).findFirst();
        return folder.getParentId();
    }

    public boolean isUnowned() {
        final AlbumFolder folder = getRealm().where(AlbumFolder.class).equalTo("id", folderId).findFirst();
        return folder.getOwnerId() == null;
    }

    private boolean isFolderSharedWithOthers() {
        // Same lookup as isFolderShared, applied to the parent folder and again preferring the
        // parent's original folder id when it has one.
        final int parentId = loadParentFolderId();
        final AlbumFolder folder = getRealm().where(AlbumFolder.class).equalTo("id", parentId).findFirst();
        final Integer originalFolderId = folder.getOriginalFolderId();
        final int sharedFolderId = originalFolderId == null ? parentId : originalFolderId;
        return getRealm().where(AlbumFolderShare.class).equalTo("folder_id", sharedFolderId).findFirst() != null;
    }

    public void shareFolder() {
        final boolean connected = sessionManager.isConnected();
        if (connected) {
            // The request names one user, the current user, and one folder, the current folder.
            final List<Integer> userIds = Collections.singletonList(CurrentUser.getUserId());
            final List<Integer> folderIds = Collections.singletonList(folderId);
            final ShareFolderRequest request = new ShareFolderRequest(userIds, folderIds);
            sessionManager
                    .getAddressStore().getFolderApi()
                    .shareFolders(request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ErrorCallback() {
                        @Override
                        public void onSuccess() {
                            if (!isViewAttached()) {
                                return;
                            }

                            // A successful share closes the screen, the same as a delete.
                            getView().navigateBack();
                        }

                        @Override
                        public void onApiError(ApiError error) {
                            if (!isViewAttached()) {
                                return;
                            }

                            getView().showResult(error);
                        }
                    });
        } else {
            if (!isViewAttached()) {
                return;
            }

            getView().showNoConnection();
        }
    }

    public boolean isFolderEmpty(int id) {
        final AlbumFolder folder = getRealm().where(AlbumFolder.class).equalTo("id", id).findFirst();
        // A folder that is not stored is reported as not empty.
        if (folder == null) {
            return false;
        }

        // Empty means no child folders and no albums.
        final int sum = folder.getFolders().size() + folder.getAlbums().size();
        return sum == 0;
    }

    public Content getContent(AlbumItem item) {
        final Integer id = item.getCoverPhotoId();
        // No cover photo id yields null without a query; a cover id with no matching Content also
        // yields null.
        if (id != null) {
            return getRealm().where(Content.class).equalTo("id", id).findFirst();
        }

        return null;
    }

    public List<AlbumThumbnail> getAlbumCovers(FolderItem folderItem) {
        // Always returns exactly four entries: up to four albums that have a cover photo and whose
        // hidden value equals filter, then EMPTY padding.
        final List<AlbumThumbnail> items = new ArrayList<>(4);
        final AlbumFolder folder = getRealm()
                .where(AlbumFolder.class).equalTo("id", folderItem.getId()).findFirst();
        if (folder != null) {
            // With filter 0 and two qualifying albums the list is two thumbnails followed by two
            // EMPTY entries; a folder that is not stored gives four EMPTY entries.
            final RealmResults<Album> results = folder.getAlbums().where()
                    .isNotNull("cover_photo_id")
                    .equalTo("hidden", filter)
                    .limit(4L)
                    .findAll();
            for (Album realmAlbum : results) {
                items.add(new AlbumThumbnail(realmAlbum));
            }
        }

        while (items.size() < 4) {
            items.add(AlbumThumbnail.EMPTY);
        }

        return items;
    }

    @Override
    public void onFolderRenamed(String folderName) {
        if (isViewAttached()) {
            getView().setFolderName(folderName);
        }
    }

    @Override
    public void onDelete() {
        if (!isViewAttached()) {
            return;
        }

        getView().hideMenus();
        getView().confirmDeleteFolder();
    }

    @Override
    public void onItemUpdated(int position) {
        if (isViewAttached()) {
            getView().showItemChanged(position);
        }
    }

    @Override
    public void onFolderCountChanged(int count) {
        if (isViewAttached()) {
            getView().showFolderCount(count);
        }
    }

    @Override
    public void onItemsChanged(List<ListItem> items) {
        if (isViewAttached()) {
            getView().showAlbums(items);
        }
    }

    private void subscribeToChanges() {
        // Each query runs asynchronously and emits when its results change; a change passes only
        // once the results are loaded, still valid and the view attached, and then refreshes the
        // view's content. Links whose user_id is the current user are excluded here, so only other
        // users' album-folder links trigger a refresh.
        addDisposable(getRealm()
                .where(AlbumFolderAlbum.class).notEqualTo("user_id", CurrentUser.getUserId()).findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .filter(AlbumFolderPresenterImpl::isValidAlbum)
                .filter(this::canUpdateAlbum)
                .subscribe(this::onFolderRemoved));

        // Any change to folder share rows refreshes the content.
        addDisposable(getRealm()
                .where(AlbumFolderShare.class).findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .filter(AlbumFolderPresenterImpl::isValidFolder)
                .filter(this::canUpdateFolder)
                .subscribe(this::onFolderShareRemoved));

        // Any change to album share rows refreshes the content.
        addDisposable(getRealm()
                .where(AlbumShare.class).findAllAsync()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .filter(AlbumFolderPresenterImpl::isValidShare)
                .filter(this::canUpdateShare)
                .subscribe(this::onShareRemoved));
    }

    /**
     * The results are not read; canUpdateShare has already checked that the view is attached, so
     * getView is called without another check.
     */
    private void onShareRemoved(RealmResults<AlbumShare> results) {
        getView().refreshContent();
    }

    private boolean canUpdateShare(RealmResults<AlbumShare> results) {
        return isViewAttached();
    }

    private static boolean isValidShare(RealmResults<AlbumShare> results) {
        return results.isValid();
    }

    private void onFolderShareRemoved(RealmResults<AlbumFolderShare> results) {
        getView().refreshContent();
    }

    private boolean canUpdateFolder(RealmResults<AlbumFolderShare> results) {
        return isViewAttached();
    }

    private static boolean isValidFolder(RealmResults<AlbumFolderShare> results) {
        return results.isValid();
    }

    private void onFolderRemoved(RealmResults<AlbumFolderAlbum> results) {
        getView().refreshContent();
    }

    private boolean canUpdateAlbum(RealmResults<AlbumFolderAlbum> results) {
        return isViewAttached();
    }

    private static boolean isValidAlbum(RealmResults<AlbumFolderAlbum> results) {
        return results.isValid();
    }

    /**
     * True when the local database holds more than one User row.
     */
    private boolean hasMultipleUsers() {
        return countRepository.countAll(User.class) > 1;
    }
}
