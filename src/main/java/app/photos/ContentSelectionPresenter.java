/*
 * Presenter for the photo grid. It hands loading to a ContentProcessor and handles selection,
 * layout and deletion. attachView wires daily, monthly and flat notifiers around the view's
 * PhotoGrid and starts the processor; detachView drops them and stops it. Selection is a set of
 * content ids passed in through setSelectedIds and pushed to the view on refresh, clear and data
 * changes. Deletion calls the API off the main thread and then removes the rows from Realm.
 */
package app.photos;

import android.annotation.SuppressLint;

import app.base.items.ContentItem;
import app.base.view.RealmPresenter;
import app.util2.CollectionUtils;
import app.config.UserStatus;
import app.editor.GalleryViewModel;
import app.gallery.list.DailyGenericNotifier;
import app.gallery.list.GenericAdapterNotifier;
import app.gallery.list.MonthlyGenericNotifier;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import app.util.ContentCountFormatter;
import app.util.ContentDeleter;
import app.util.ContentSelection;
import app.util.DeletePermissions;

import api.ApiService;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.User;
import com.elmera.commons.model.content.ContentDeleteResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ContentSelectionPresenter extends RealmPresenter<ContentGridView> implements ContentProcessView {

    private final UserStatus userStatus;
    private final GalleryViewModel galleryViewModel;

    private final MonumentApiClient apiClient;
    private final PreferenceStore preferences;

    private final ContentProcessor contentProcessor;
    private final RealmQueries realmQueries;

    /**
     * Held by reference from setSelectedIds; the selection, sharing and deletion calls all read
     * it, so it must be set before any of them run.
     */
    private Set<Integer> selectedIds;

    public ContentSelectionPresenter(MonumentApiClient apiClient,
                                     PreferenceStore preferences,
                                     RealmQueries realmQueries,
                                     ContentProcessor contentProcessor,
                                     GalleryViewModel galleryViewModel,
                                     UserStatus userStatus) {
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.realmQueries = realmQueries;
        this.contentProcessor = contentProcessor;
        this.galleryViewModel = galleryViewModel;
        this.userStatus = userStatus;
    }

    @Override
    public void onCountChanged(int photos, int videos) {
        // Reached through ContentProcessor's callback posted to the main thread; detachView clears
        // this listener, which stops further calls.
        getView().setHeader(ContentCountFormatter.getItemsSummary(getView().getActivity(), photos, videos));
    }

    @SuppressLint("CheckResult")
    public void loadUsers() {
        // The flowable emits the user results again on each Realm change; the filters drop
        // unloaded or invalid results and any emission while the view is detached. Only the user
        // count is shown.
        addDisposable(getRealm()
                .where(User.class)
                .findAll()
                .asFlowable()
                .filter(RealmResults::isLoaded)
                .filter(ContentSelectionPresenter::isValidResults)
                .filter(this::isAttached)
                .subscribe(this::showCount)
        );
    }

    private static boolean isValidResults(RealmResults<?> results) {
        return results.isValid();
    }

    private boolean isAttached(RealmResults userRealmResults) {
        return isViewAttached();
    }

    private void showCount(RealmResults contents) {
        getView().setSelectedCount(contents.size());
    }

    private List<ContentItem> currentItems() {
        // These are the items the grid adapter currently holds, which may differ from the
        // processor's own list.
        return getView().getPhotoGrid().getGenericAdapter().getItems();
    }

    @Override
    public void onItemClick(ContentItem gridItem) {
        List<ContentItem> allItems = currentItems();

        galleryViewModel.setSelectedItems(allItems);
        // indexOf gives -1 if the clicked item is not in the adapter's list.
        galleryViewModel.setSelectedIndex(allItems.indexOf(gridItem));

        getView().notifyDataChanged();
    }

    @Override
    public boolean onItemLongClick(ContentItem item) {
        return ContentProcessView.super.onItemLongClick(item);
    }

    @Override
    public void onRefreshRequested() {
        if (!isViewAttached()) {
            return;
        }

        Integer[] ids = CollectionUtils.toIntegerArray(selectedIds);
        getView().showSelectedIds(ids);
    }

    @Override
    public void setLayoutMode(int layoutMode) {
        // The mode is saved even with no view, so the next attached view can restore it; only the
        // view update is skipped.
        preferences.setPhotoGridState(layoutMode);

        if (!isViewAttached()) {
            return;
        }

        getView().setPhotoGridLayoutMode(layoutMode);
    }

    @Override
    public void onDataChanged() {
        if (!isViewAttached()) {
            return;
        }

        getView().selectItems(selectedIds);
        getView().refreshSelection();
    }

    public boolean allSelected() {
        // Compares sizes only: with 12 items shown and 12 ids selected, this returns true.
        return currentItems().size() == selectedIds.size();
    }

    @Override
    public void onScrollToTop() {
        if (!isViewAttached()) {
            return;
        }

        getView().showSelectionCount(selectedIds.size());
    }

    public boolean canShare() {
        return ContentSelection.INSTANCE.containsOwnedContentForDelete(getRealm(), selectedIds);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Notifiers are dropped before the stop is queued, so work still pending on the processor
        // thread no longer reaches this view.
        contentProcessor.detachAdapters();
        contentProcessor.stopProcessor();
    }

    public boolean hasNoContent() {
        // Counts every Content row in Realm, not only those of the displayed users.
        return realmQueries.countAllIn(getRealm(), Content.class) == 0;
    }

    @Override
    public void onSelectionCleared() {
        if (!isViewAttached()) {
            return;
        }

        getView().deselectItems(selectedIds);
        getView().refreshSelection();
    }

    public boolean isLoggedIn() {
        return apiClient.isConnected();
    }

    @Override
    public void onPhotoSelected() {
        if (!isViewAttached()) {
            return;
        }

        getView().markSelected();
        getView().refreshSelection();
    }

    public void resetProcessor() {
        // This has no effect unless the processor has been started by attachView.
        contentProcessor.restartProcessor();
    }

    @Override
    public void hideSelection() {
        if (!isViewAttached()) {
            return;
        }

        getView().onSelectionCleared();
    }

    @Override
    public void attachView(ContentGridView contentGridView) {
        super.attachView(contentGridView);

        // All three notifiers wrap the same PhotoGrid, and they are set before startProcessor so
        // the first grouping reaches them.
        contentProcessor.setDailyAdapter(new DailyGenericNotifier(contentGridView.getPhotoGrid()));
        contentProcessor.setPhotoAdapter(new GenericAdapterNotifier(contentGridView.getPhotoGrid()));
        contentProcessor.setMonthlyAdapter(new MonthlyGenericNotifier(contentGridView.getPhotoGrid()));

        contentProcessor.setListener(this);
        contentProcessor.startProcessor();
    }

    public void setSelectedIds(Set<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    public void showSelection() {
        if (!isViewAttached()) {
            return;
        }

        getView().getPhotoGrid().setSelectionMode(true);
        // Turns on the grid's selection mode while setting the view itself to not selectable.
        getView().setSelectable(false);
    }

    public boolean canDelete() {
        return DeletePermissions.INSTANCE.canDeleteSelection(getRealm(), selectedIds);
    }

    @Override
    public boolean isSelectionEnabled() {
        // Selection is allowed only when the user has paid status.
        return userStatus.isPaid();
    }

    public void deleteSelected() {
        // Without a connection nothing is sent; an attached view refreshes its selection and shows
        // the no-connection message.
        if (!apiClient.isConnected()) {

            if (!isViewAttached()) {
                return;
            }

            getView().refreshSelection();
            getView().showNoConnection();
            return;
        }
        // The ids are copied into a list so later changes to the selection do not change the
        // request or the local deletion.
        List<Integer> ids = new ArrayList<>(selectedIds);

        ApiService apiService = apiClient.getAddressStore().getApiService();
        // The request runs on the io scheduler and its result is delivered on the main thread.
        apiService.deleteContents(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<ContentDeleteResponse>() {
                    @Override
                    public void onSuccess(ContentDeleteResponse response) {
                        // If the view has gone, the response is dropped, including the local
                        // deletion.
                        if (!isViewAttached()) {
                            return;
                        }

                        getView().refreshSelection();
                        ContentDeleter.INSTANCE.deleteContents(getRealm(), ids, response.getDeletedAt());
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // A JSON parse failure is treated as a completed delete: rows are removed
                        // locally with a deletedAt of 0, while other errors are shown to the user.
                        if (error.getErrorType() == ApiError.ErrorType.PARSE_JSON_EXCEPTION) {
                            ContentDeleter.INSTANCE.deleteContents(getRealm(), ids, 0);
                        } else {
                            getView().showResult(error);
                        }
                    }
                });
    }

    public String findUserName(Integer[] userIds) {
        // Returns the name of the first matching user in the query's default order, or null when
        // none of the ids match.
        RealmResults<User> users = getRealm().where(User.class).in("id", userIds).findAll();
        if (users.isEmpty()) {
            return null;
        }

        User user = users.first();
        if (user == null) {
            return null;
        }
        return user.getName();
    }

    public int countUsers() {
        return realmQueries.countAllIn(getRealm(), User.class);
    }
}
