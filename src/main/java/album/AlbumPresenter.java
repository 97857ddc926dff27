/*
 * Presents one album, picked by albumId, to an AlbumScreen view. It reads album, content, share
 * and folder rows from the presenter's Realm, and it forwards user actions either to the view or
 * to the remote API service. Album contents arrive through value observers, which write the shared
 * items list and the photo and video counts. attachView takes the view's selected-id set and
 * creates the observers that subscribeContents hands to the content processor; detachView stops
 * the processor and disposes them. Network actions first check connectivity, run their request on
 * the io scheduler and report back on the main thread, guarded by isViewAttached.
 */
package album;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumContent;
import com.elmera.commons.database.model.AlbumFolderAlbum;
import com.elmera.commons.database.model.AlbumShare;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.User;
import com.elmera.commons.model.album.ModifyAlbumRequest;
import com.elmera.commons.model.album.ShareAlbumRequest;
import com.elmera.commons.model.content.ContentDeleteResponse;

import app.editor.GalleryViewModel;

import app.util.AlbumAccess;
import app.util.ContentDeleter;
import app.util.ContentSelection;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import app.util.ValueObserver;

import photo.content.ContentsLoader;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;

import kotlin.Unit;

import app.content3.ItemRepository;
import app.content3.ShareInfo;

import app.base.items.ContentItem;
import app.base.items.ContentsState;
import app.base.items.QueryParams;

import app.base.view.RealmPresenter;

import app.network.error.ApiError;
import app.network.error.ErrorCallback;
import app.network.error.ResultCallback;

import app.util2.CollectionUtils;

import app.config.UserStatus;

import profile.ProfileUtils;

import model.AlbumUser;

public class AlbumPresenter extends RealmPresenter<AlbumScreen> implements AlbumScreenPresenter {

    private final RealmQueries database;
    private final ContentsLoader contentsLoader;
    private final UserStatus permissions;
    private final AlbumContentProcessor contentProcessor;
    private final GalleryViewModel galleryViewModel;
    private final ItemRepository albumRepository;
    private final MonumentApiClient apiClient;
    private final PreferenceStore preferences;

    /**
     * Stays 0 until setAlbumId runs, and the Realm lookups and API calls below key on it, so
     * setAlbumId has to come before subscribeContents, observeAlbumAndShares or any action.
     */
    private int albumId;
    /**
     * Replaced as a whole by each items or refresh emission. It drives gallery opening,
     * isAllSelected and the item count shown by updateSelection.
     */
    private List<ContentItem> items = new ArrayList<>();
    /**
     * Filled lazily by getPhotoItems and cleared by handleRefreshResult when the album is shared
     * with or filed by another user, so the next read reloads it. applyUserFilter and
     * getSelectedUserIds read the selected flags kept on these objects.
     */
    private final List<AlbumUser> selectables = new ArrayList<>();

    /**
     * Taken from the view on each attachView, so it is null before the first attach. The selection
     * counts, the access checks and the id queries all read it.
     */
    private Set<Integer> selectedIds;

    /**
     * itemsObserver receives the processor's album contents and refreshObserver the user-filtered
     * reload from the loader. Both write the same items and counts, so the later emission wins;
     * dataObserver is passed to both sources.
     */
    private ValueObserver<ContentsState> itemsObserver;
    private ValueObserver<DailyDataHolder.DailyUpdateChange> dataObserver;
    private ValueObserver<ContentsState> refreshObserver;
    private int photoCount = 0;
    private int videoCount = 0;

    public AlbumPresenter(
            MonumentApiClient apiClient,
            RealmQueries database,
            AlbumContentProcessor contentProcessor,
            ContentsLoader contentsLoader,
            GalleryViewModel galleryViewModel,
            ItemRepository albumRepository,
            UserStatus permissions,
            PreferenceStore preferences
    ) {
        this.apiClient = apiClient;
        this.database = database;
        this.contentProcessor = contentProcessor;
        this.contentsLoader = contentsLoader;
        this.galleryViewModel = galleryViewModel;
        this.albumRepository = albumRepository;
        this.permissions = permissions;
        this.preferences = preferences;
    }

    /**
     * Observers are recreated only when missing or already disposed. A re-attach after detachView
     * therefore gets fresh ones, while a repeated attach keeps the live ones.
     */
    @Override
    public void attachView(AlbumScreen view) {
        super.attachView(view);
        selectedIds = view.getSelectedIds();
        if (itemsObserver == null || itemsObserver.isDisposed()) {
            itemsObserver = createItemsObserver();
        }
        if (dataObserver == null || dataObserver.isDisposed()) {
            dataObserver = createDataObserver();
        }
    }

    /**
     * The processor is stopped before the observers are disposed, so it stops feeding them. Both
     * observers are dereferenced without a null check, so attachView must have run. The loader is
     * unsubscribed only once a filter reload has created refreshObserver and it is still live.
     */
    @Override
    public void detachView() {
        super.detachView();
        contentProcessor.stop();
        if (!itemsObserver.isDisposed()) itemsObserver.dispose();
        if (!dataObserver.isDisposed()) dataObserver.dispose();
        if(refreshObserver != null && !refreshObserver.isDisposed()) {
            contentsLoader.unsubscribe();
            refreshObserver.dispose();
        }
    }

    /**
     * The options sheet's download row: a second-generation device (its link to the album's photos
     * comes in the second-generation share sheet).
     */
    @Override
    public boolean isPermissionGranted() {
        return permissions.isSynced();
    }

    /**
     * Handles the user-filtered reload started by loadVisibleContent in the same way as the items
     * observer: it stores the list and counts, then updates the view only while it is attached.
     */
    private ValueObserver<ContentsState> createRefreshObserver() {
        return new ValueObserver<ContentsState>() {

            @Override
            public void onValue(ContentsState state) {
                items = state.getDailyData();
                photoCount = state.getPhotoCount();
                videoCount = state.getVideoCount();
                if (isViewAttached()) {
                    // Emptiness is judged by the state's markers, not by the item list.
                    if(state.getMarkers().isEmpty()) {
                        getView().showEmpty();
                    } else {
                        getView().showContents(state);
                    }
                    // A shared album shows the chosen user filter instead of counts;
                    // collectSelected may load the album users on its first use.
                    if(isAlbumShared()) {
                        collectSelected();
                    } else {
                        getView().showCounts(photoCount, videoCount);
                    }
                }
            }
        };
    }

    /**
     * Receives the album's contents from the content processor once subscribeContents has started
     * it.
     */
    private ValueObserver<ContentsState> createItemsObserver() {
        return new ValueObserver<ContentsState>() {
            @Override
            public void onValue(ContentsState state) {
                items = state.getDailyData();
                photoCount = state.getPhotoCount();
                videoCount = state.getVideoCount();
                if (isViewAttached()) {
                    if(state.getMarkers().isEmpty()) {
                        getView().showEmpty();
                    } else {
                        getView().showContents(state);
                    }
                    if(isAlbumShared()) {
                        collectSelected();
                    } else {
                        getView().showCounts(photoCount, videoCount);
                    }
                }
            }
        };
    }

    /**
     * Forwards daily-data changes to the view; changes that arrive while detached are dropped.
     */
    private ValueObserver<DailyDataHolder.DailyUpdateChange> createDataObserver() {
        return new ValueObserver<DailyDataHolder.DailyUpdateChange>() {
            @Override
            public void onValue(DailyDataHolder.DailyUpdateChange change) {
                if (isViewAttached()) {
                    getView().onDailyDataChanged(change);
                }
            }
        };
    }

    // Emits whether the album is placed in another user's folder or shared with another user.
    public void observeAlbumAndShares() {
        // combineLatest emits only after both queries have produced a result, then again on every
        // change of either. Unloaded or invalid results and emissions while detached are filtered
        // out, and each side maps to true when some row for this album belongs to a user other
        // than the current one. Example: no foreign folder rows and one foreign share row give
        // false || true = true.
        addDisposable(io.reactivex.Flowable.combineLatest(
                getRealm().where(AlbumFolderAlbum.class).equalTo("album_id", albumId)
                        .notEqualTo("user_id", CurrentUser.getUserId()).findAll().asFlowable()
                        .filter(RealmResults::isLoaded).filter(RealmResults::isValid)
                        .filter(x -> isViewAttached()).map(x -> !x.isEmpty()),
                getRealm().where(AlbumShare.class).equalTo("album_id", albumId)
                        .notEqualTo("user_id", CurrentUser.getUserId()).findAll().asFlowable()
                        .filter(RealmResults::isLoaded).filter(RealmResults::isValid)
                        .filter(x -> isViewAttached()).map(x -> !x.isEmpty()),
                (a, b) -> a || b
        ).subscribe(a -> handleRefreshResult(a)));
    }

    @Override
    public boolean isAlbumHidden() {
        // A hidden value of 1 on the album row marks the album hidden; this throws if no
        // album row matches albumId.
        return getRealm().where(Album.class).equalTo("id", albumId).findFirst().getHidden() == 1;
    }

    //region Reactives

    public void subscribeContents() {
        // Requires attachView first, because the observers passed here are created there.
        contentProcessor.start(albumId, itemsObserver, dataObserver);
    }

    //endregion

    //region Base

    @Override
    public void notifyDataChanged() {
        // Besides refreshing the view, this closes any open menu.
        if (isViewAttached()) {
            getView().notifyDataChanged();
            getView().dismissMenu();
        }
    }

    public void notifyChanged() {
        if (isViewAttached()) {
            getView().onContentChanged();
        }
    }

    @Override
    public void toggleAlbumHidden() {
        if (!isViewAttached()) return;
        getView().dismissMenu();
        // With the profile feature on, the hidden flag picks between unhiding and hiding the
        // album.
        if(ProfileUtils.isPinEnabled(preferences)) {
            if(isAlbumHidden()) {
                getView().unhideAlbum();
            } else {
                getView().hideAlbum();
            }
        } else {
            getView().showPinRequiredDialog();
        }
    }

    @Override
    public void showAlbumOptions() {
        if (isViewAttached()) getView().showAlbumOptionsDialog();
    }

    @Override
    public void startRename() {
        if (isViewAttached()) {
            getView().openRename();
            getView().dismissMenu();
        }
    }

    @Override
    public void confirmDeleteAlbum() {
        if (!isViewAttached()) return;
        getView().dismissMenu();
        getView().confirmDeleteAlbum();
    }

    /**
     * Reports the offline status from UserStatus.
     */
    @Override
    public boolean isEditing() {
        return permissions.isOffline();
    }

    //endregion

    public List<ContentItem> getContentItems() {
        return items;
    }

    /**
     * Counts only the album's content marked visible. A missing album row makes findFirst return
     * null and this call throw.
     */
    @Override
    public boolean isAlbumEmpty() {
        return getRealm().where(Album.class).equalTo("id", albumId).findFirst()
                .getContent().where().equalTo("visible", true).count() == 0L;
    }

    /**
     * Depends on getAlbumUserId, so the album row must exist.
     */
    @Override
    public boolean isOwnAlbum() {
        return getAlbumUserId() == CurrentUser.getUserId();
    }

    @Override
    public boolean isAlbumShared() {
        return albumRepository.isAlbumShared(getRealm(), albumId);
    }

    /**
     * Reads the selected flags on the cached album users, loading them on the first call. Example:
     * users 4 (selected), 7 (not) and 9 (selected) give 4 and 9, in the repository's order.
     */
    public ArrayList<Integer> getSelectedUserIds() {
        List<AlbumUser> albumUsers = getPhotoItems();
        ArrayList<Integer> ids = new ArrayList<>(albumUsers.size());
        // noinspection ConstantConditions
        for (AlbumUser albumUser : albumUsers) {
            if (albumUser.isSelected()) {
                ids.add(albumUser.getUserId());
            }
        }
        return ids;
    }

    /**
     * Keeps only selected ids whose Content row belongs to the current user; ids with no row, or
     * owned by someone else, drop out. Example: a selection of 3, 5 and 8 where 5 is another
     * user's yields 3 and 8.
     */
    private List<Integer> getUserContentIds() {
        List<Content> contents = getRealm().where(Content.class)
                .equalTo("user_id", CurrentUser.getUserId())
                .in("id", CollectionUtils.toIntegerArray(selectedIds))
                .findAll();
        List<Integer> ids = new ArrayList<>(contents.size());
        for (Content content : contents) {
            ids.add(content.getId());
        }
        return ids;
    }

    @Override
    public void showSelectionBar() {
        if (isViewAttached()) {
            getView().showSelectionBar();
            getView().dismissMenu();
        }
    }

    /**
     * When offline, only the no-connection message is shown and nothing is sent. On success the
     * view receives the requested flag; no local row is written here.
     */
    public void setAlbumHidden(boolean hidden) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }

        // The request runs on the io scheduler and its callbacks on the main thread. The view may
        // have detached by then, hence the checks in each callback.
        apiClient.getAddressStore().getService().modifyAlbum(albumId, ModifyAlbumRequest.modifyHidden(hidden))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {
                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) return;
                        getView().onAlbumHiddenChanged(hidden);
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) return;
                        getView().showResult(error);
                    }
                });
    }

    @Override
    public void openCover() {
        if (isViewAttached()) {
            getView().openCover();
            getView().dismissMenu();
        }
    }


    /**
     * Throws if no album row matches albumId, since findFirst then returns null.
     */
    public int getAlbumUserId() {
        return getRealm().where(Album.class).equalTo("id", this.albumId).findFirst().getUserId();
    }

    /**
     * Reads the set taken in attachView.
     */
    public int getSelectedCount() {
        return selectedIds.size();
    }

    /** The options sheet's sort row, which no screen serves: the flag that no device sets. */
    @Override
    public boolean isAlbumVisible() {
        return permissions.isLocked();
    }

    @Override
    public void clearSelection() {
        if (isViewAttached()) {
            getView().clearSelection();
            getView().dismissMenu();
        }
    }

    /**
     * Looks up the album passed as argument rather than this presenter's album, and returns the id
     * of the first entry in its parent-folder list.
     */
    public int getAlbumFolderId(int albumId) {
        return getRealm().where(Album.class).equalTo("id", albumId).findFirst()
                .getParentFolder().first().getId();

    }

    /**
     * These four checks pass the current selection to AlbumAccess or ContentSelection; the move
     * and copy checks also pass this album's id.
     */
    public boolean canRemoveContent() {
        return AlbumAccess.canAccessContents(getRealm(), selectedIds);
    }

    public boolean canMoveContent() {
        return AlbumAccess.canManageContents(getRealm(), selectedIds, albumId);
    }

    public boolean canCopyContent() {
        return AlbumAccess.isAnyContentInAlbumAddedByUser(getRealm(), selectedIds, albumId);
    }

    public boolean canAddToAlbum() {
        return ContentSelection.containsOwnedContent(getRealm(), selectedIds);
    }

    /** The options sheet's favorite row (it clears the selection): a device past API spec 3. */
    @Override
    public boolean isLoading() {
        return permissions.isExpired();
    }

    /**
     * Compares sizes only. Example: 10 selected ids against 10 loaded items gives true.
     */
    public boolean isAllSelected() {
        return this.selectedIds.size() == items.size();
    }

    /**
     * Here the attachment check comes first, and the menu stays open when there is no connection.
     */
    @Override
    public void showDownloadOptions() {
        if (!isViewAttached()) return;
        if (!apiClient.isConnected()) {
            getView().showNoConnection();
            return;
        }
        getView().dismissMenu();
        getView().showAlbumDownloadOptions();
    }

    public String getAlbumName() {
        return getRealm().where(Album.class).equalTo("id", albumId).findFirst().getName();
    }

    @Override
    public boolean isShareableOwnAlbum() {
        // Requires an own album, more than one stored user and a shareable album;
        // isShareableForeignAlbum is the same test for an album not owned by the current user.
        return isOwnAlbum() && database.countAll(User.class) > 1L
                && albumRepository.isAlbumShareable(getRealm(), albumId);
    }

    @Override
    public boolean isShareableForeignAlbum() {
        return !isOwnAlbum() && database.countAll(User.class) > 1 && albumRepository.isAlbumShareable(getRealm(), albumId);
    }

    @Override
    public void showSyncDialog() {
        if (isViewAttached()) {
            getView().showSyncDialog();
        }
    }

    /**
     * Collects the users flagged selected and shows them, then gathers ids of this album's visible
     * content whose user_id is one of those users. The collected list is loaded only if the view
     * is still attached. updateSelection runs before the reload, so the item count it shows comes
     * from the previously loaded items.
     */
    @Override
    public void applyUserFilter() {
        // This local list shadows the items field; only the selected users go into it.
        List<AlbumUser> items = new ArrayList<>();
        final List<Integer> contentIds = new ArrayList<>();
        for (AlbumUser user : selectables) {
            if(user.isSelected()) {
                items.add(user);
                contentIds.add(user.getUserId());
            }
        }
        updateSelection(items);
        // fromIterable walks the Realm results when subscribed, and toList gathers all ids into
        // one emission.
        addDisposable(io.reactivex.Flowable.fromIterable(getRealm().where(Album.class).equalTo("id", albumId).findFirst()
                        .getContent().where().equalTo("visible", true)
                        .in("user_id", CollectionUtils.toIntegerArray(contentIds)).findAll())
                .map(Content::getId)
                .toList().toFlowable()
                .filter(this::isAttachedForContents)
                .subscribe(this::loadVisibleContent));
    }

    /**
     * Ignores the id list; it only gates the emission on the view being attached.
     */
    private boolean isAttachedForContents(List<Integer> contentIds) {
        return isViewAttached();
    }

    /**
     * The loader query limits results to the collected ids and repeats the visible filter. Results
     * arrive in a new refreshObserver, kept in the field so detachView can unsubscribe it.
     */
    private void loadVisibleContent(List<Integer> contentIds) {
        final QueryParams params = new QueryParams();
        params.inIntArray("id", CollectionUtils.toIntegerArray(contentIds));
        params.equalToBoolean("visible", true);

        refreshObserver = createRefreshObserver();
        contentsLoader.subscribe(params, refreshObserver, dataObserver);
    }

    @Override
    public void setItems(List<AlbumUser> items) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }
        // The share info carries this album id and the chosen users; each removed id is passed to
        // the view, errors are shown as results.
        final ShareInfo shareInfo = new ShareInfo(albumId, items, true);
        albumRepository.syncShares(apiClient, getRealm(), shareInfo, this::onSharesSynced, this::handleError);
    }


    @Override
    public void onItemClick(ContentItem item) {
        final List<ContentItem> items = getContentItems();
        // The gallery opens at the tapped item's index, -1 if it is not in the current list.
        galleryViewModel.setSelectedIndex(items.indexOf(item));
        galleryViewModel.setSelectedItems(items);

        if (!isViewAttached()) return;
        getView().openItemInGallery();
    }

    /**
     * Loads a fresh list from the repository on every call, unlike getPhotoItems.
     */
    @Override
    public List<AlbumUser> getItems() {
        return albumRepository.loadSelectableUsers(getRealm(), albumId, true);
    }

    /**
     * The repository is queried only while the cache is empty, so an album with no users is
     * queried again on every call.
     */
    @Override
    public List<AlbumUser> getPhotoItems() {
        if (selectables.isEmpty()) {
            selectables.addAll(albumRepository.loadAlbumUsers(getRealm(), albumId));
        }
        return selectables;
    }

    @Override
    public List<String> getAlbumNames() {
        return albumRepository.getSharedUserNames(getRealm(), albumId, true);
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }


    /**
     * Hands the current selection to the view's share action, then signals a content change.
     */
    @Override
    public void onSelectionCleared() {
        if (isViewAttached()) {
            getView().shareContents(selectedIds);
            notifyChanged();
        }
    }

    /**
     * Hands the current selection to the view's download action, then signals a content change.
     */
    @Override
    public void onDataChanged() {
        if (isViewAttached()) {
            getView().downloadContents(selectedIds);
            notifyChanged();
        }
    }

    /**
     * Asks for delete confirmation only when something is selected; an empty selection does
     * nothing.
     */
    @Override
    public void onScrollToTop() {
        if (!isViewAttached()) return;
        if (!selectedIds.isEmpty()) {
            getView().showDeleteContentDialog();
        }
    }

    /**
     * The request names this album and the current user as its only ids; on success the screen
     * finishes.
     */
    public void shareAlbum() {
        if(!apiClient.isConnected()) {
            if(!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }

        final ShareAlbumRequest share = new ShareAlbumRequest();
        share.setAlbumIds(Collections.singletonList(albumId));
        share.setUserIds(Collections.singletonList(CurrentUser.getUserId()));

        apiClient.getAddressStore().getService().shareAlbum(share)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCallback() {
                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) return;
                        getView().finish();
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) return;
                        getView().showResult(error);
                    }
                });
    }

    /**
     * On success the menu is closed before the screen finishes.
     */
    public void deleteAlbum() {
        if(!apiClient.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }

        apiClient.getAddressStore().getService().deleteAlbum(albumId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCallback() {
                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) return;
                        getView().dismissMenu();
                        getView().finish();
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) return;
                        getView().showResult(error);
                    }
                });
    }

    /**
     * The removing indicator is shown before the request is sent, and errors go to the view as
     * results.
     */
    public void removeSelectedContents() {
        if(!apiClient.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }

        if(isViewAttached()) {
            getView().showRemoving();
        }

        // An own album removes the whole selection; otherwise only the selected items this user
        // added are sent. Example: a selection of 2 and 6 in another user's album, where only 6
        // was added by the current user, sends 6.
        final List<Integer> contentIds = isOwnAlbum()
                ? new ArrayList<Integer>(selectedIds) : getContentIdsInAlbum();

        apiClient.getAddressStore().getService().removeContents(albumId, contentIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCallback() {
                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) return;
                        getView().onContentChanged();
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) return;
                        getView().showResult(error);
                    }
                });
    }

    /**
     * Only selected content owned by the current user is sent. Both callbacks return early when
     * the view is detached, so local rows are deleted only while it is attached.
     */
    public void deleteSelectedContents() {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }

        final List<Integer> contentIds = getUserContentIds();
        apiClient.getAddressStore().getService().deleteContents(contentIds)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResultCallback<ContentDeleteResponse>() {
                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) return;
                        // On a JSON parse error the ids are still deleted locally, with 0 as the
                        // time and no error shown.
                        if (error.getErrorType() == ApiError.ErrorType.PARSE_JSON_EXCEPTION) {
                            ContentDeleter.deleteContents(getRealm(), contentIds, 0);
                        } else {
                            getView().showResult(error);
                        }
                    }

                    @Override
                    public void onSuccess(ContentDeleteResponse response) {
                        if (!isViewAttached()) return;
                        // The view is told before the rows are deleted with the server's deletedAt
                        // value.
                        getView().onContentChanged();
                        ContentDeleter.deleteContents(getRealm(), contentIds, response.getDeletedAt());
                    }
                });
    }

    /**
     * Uses the album-content join rows for this album whose added_by is the current user, limited
     * to the selection.
     */
    private List<Integer> getContentIdsInAlbum() {
        final List<AlbumContent> albumContents = getRealm().where(AlbumContent.class)
                .in("content_id", CollectionUtils.toIntegerArray(selectedIds))
                .equalTo("album_id", albumId).equalTo("added_by", CurrentUser.getUserId()).findAll();
        final List<Integer> contentIds = new ArrayList<>(albumContents.size());
        for (AlbumContent content : albumContents) {
            contentIds.add(content.getContentId());
        }
        return contentIds;
    }

    /**
     * Typed to return Unit so syncShares can take it as a Kotlin function; the share type goes to
     * the view unchanged.
     */
    private Unit onSharesSynced(Integer shareType) {
        if (!isViewAttached()) return null;
        getView().onSharesSynced(shareType);
        return null;
    }

    private Unit handleError(ApiError error) {
        if (!isViewAttached()) return null;
        getView().showResult(error);
        return null;
    }

    @Override
    public void requestPermissions() {
        if(isViewAttached()) {
            getView().requestPermissions();
            getView().dismissMenu();
        }
    }

    @Override
    public void onPhotoSelected() {
        if(isViewAttached()) {
            getView().onPhotoSelected();
        }
    }

    @Override
    public void onRefreshRequested() {
        if (isViewAttached()) {
            // Opens only the selected content owned by the current user, as getUserContentIds
            // filters it.
            final Integer[] photos = CollectionUtils.toIntegerArray(getUserContentIds());
            getView().openContents(photos);
        }
    }

    @Override
    public void openShare() {
        if(isViewAttached()) {
            getView().openShare();
            getView().dismissMenu();
        }
    }

    @Override
    public void openMoveToFolder() {
        if(isViewAttached()) {
            getView().openMoveToFolder();
            getView().dismissMenu();
        }
    }

    private boolean isSingleItem(List<AlbumUser> items) {
        return items.size() == 1;
    }

    /**
     * A single selected user shows that user's name; any other count, including none, shows the
     * list. Both show the current item count.
     */
    private void updateSelection(List<AlbumUser> items) {
        if(!isViewAttached()) return;
        if(isSingleItem(items)) {
            final AlbumUser item = items.get(0);
            getView().showSelectedUser(item.getName(), this.items.size());
        } else {
            getView().showSelectedUsers(items, this.items.size());
        }
    }

    /**
     * Has no attachment check of its own and relies on the isViewAttached filters upstream. true
     * drops the cached users so collectSelected reloads them; false shows the counts instead.
     */
    private void handleRefreshResult(Boolean success) {
        if (success) {
            selectables.clear();
            collectSelected();
        } else {
            getView().showCounts(photoCount, videoCount);
        }

        getView().setShared(success);
    }

    /**
     * Filters the cached users by their selected flag, loading the cache first if it is empty.
     */
    private void collectSelected() {
        final List<AlbumUser> items = getPhotoItems();
        final List<AlbumUser> selected = new ArrayList<>();
        for (AlbumUser albumUser : items) {
            if (albumUser.isSelected()) selected.add(albumUser);
        }

        updateSelection(selected);
    }
}
