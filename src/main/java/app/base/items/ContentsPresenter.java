/*
 * Drives a ContentsView from a ContentsLoader and handles server deletion of the selected items.
 * attachView borrows the view's selected-id set and creates the two value observers, which
 * applyQueryParams then hands to the loader, so attachView has to come before applyQueryParams and
 * detachView. The contents observer keeps the latest item list that clicks and counts read, and
 * shows either the data or the empty state. deleteSelected sends the selected ids to the API and,
 * on success, removes them from the local Realm store. Every view callback is skipped once the
 * view has detached.
 */
package app.base.items;

import android.annotation.SuppressLint;

import app.base.view.RealmPresenter;
import app.network.error.ApiError;
import app.network.error.ResultCallback;
import app.preferences.PreferenceStore;
import app.util.ContentDeleter;
import app.util.ContentSelection;
import app.util.DeletePermissions;
import app.util.MonumentApiClient;
import app.util.ValueObserver;

import app.util2.CollectionUtils;
import executors.BackgroundExecutor;
import com.elmera.app.ui.main.MainListener;
import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.commons.model.content.ContentDeleteResponse;
import actions.ActionHandler;
import photo.content.ContentsLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ContentsPresenter extends RealmPresenter<ContentsView> implements ActionHandler<ContentItem>, MainListener {

    private final MonumentApiClient apiClient;
    private final PreferenceStore preferences;
    private final ContentsLoader contentsLoader;
    private ValueObserver<ContentsState> contentsDisposable;
    /**
     * Stored by reference from the view at attach time, so reads see the view's current selection.
     */
    private Set<Integer> selectedIds;
    private List<ContentItem> contents = new ArrayList<>();
    private ValueObserver<DailyDataHolder.DailyUpdateChange> dailyDisposable;

    public ContentsPresenter(MonumentApiClient apiClient, PreferenceStore preferences, ContentsLoader contentsLoader) {
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.contentsLoader = contentsLoader;
    }

    public void applyQueryParams(QueryParams params) {
        // Replaces any earlier user_id entry on these params, since QueryParams keeps one array
        // per field.
        params.inIntArray("user_id", preferences.getUsersToDisplay());
        // The loader receives the observer instances created in attachView; before any attach they
        // are still null.
        contentsLoader.subscribe(params, contentsDisposable, dailyDisposable);
    }

    public List<ContentItem> getContents() {
        return contents;
    }

    @Override
    public void onItemClick(ContentItem item) {
        if (isViewAttached()) {
            // indexOf relies on ContentItem.equals, so it matches by content id; an item not in
            // the list gives position -1.
            getView().openDetail(contents, contents.indexOf(item));
        }
    }

    @Override
    public void onRefreshRequested() {
        if (isViewAttached()) {
            Integer[] ids = CollectionUtils.toIntegerArray(selectedIds);
            getView().showIds(ids);
        }
    }

    @Override
    public void onDataChanged() {
        if (isViewAttached()) {
            getView().addSelectedIds(selectedIds);
            getView().refreshUi();
        }
    }

    @Override
    public void onScrollToTop() {
        if (isViewAttached()) {
            getView().showSelectedCount(selectedIds.size());
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        contentsLoader.unsubscribe();
        // Both observers are disposed only if still live; attachView recreates them on the next
        // attach.
        if (!contentsDisposable.isDisposed()) {
            contentsDisposable.dispose();
        }
        if (!dailyDisposable.isDisposed()) {
            dailyDisposable.dispose();
        }
    }

    @Override
    public void onSelectionCleared() {
        if (isViewAttached()) {
            getView().removeSelectedIds(selectedIds);
            getView().refreshUi();
        }
    }

    @Override
    public void onPhotoSelected() {
        if (isViewAttached()) {
            getView().showEditActions();
            getView().refreshUi();
        }
    }

    @Override
    public void attachView(ContentsView view) {
        super.attachView(view);
        selectedIds = view.getSelectedIds();
        if (contentsDisposable == null || contentsDisposable.isDisposed()) {
            contentsDisposable = createContentsObserver();
        }
        if (dailyDisposable == null || dailyDisposable.isDisposed()) {
            dailyDisposable = createDailyObserver();
        }
    }

    @SuppressLint("CheckResult")
    public void deleteSelected() {
        if (!apiClient.isConnected()) {
            if (isViewAttached()) {
                getView().refreshUi();
                getView().showNoConnection();
            }
            return;
        }
        // Copying the selection fixes the id list, so the request and the local delete act on the
        // same ids even if the view's selection changes meanwhile.
        final List<Integer> ids = new ArrayList<>(selectedIds);
        apiClient.getAddressStore().getApi()
                .deleteContents(ids)
                .subscribeOn(BackgroundExecutor.getIoScheduler())
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(new ResultCallback<ContentDeleteResponse>() {
                    @Override
                    public void onSuccess(ContentDeleteResponse data) {
                        // A detached view also skips the local Realm delete, not just the UI
                        // refresh.
                        if (!isViewAttached()) return;
                        getView().refreshUi();
                        ContentDeleter.deleteContents(getRealm(), ids, data.getDeletedAt());
                    }

                    @Override
                    public void onApiError(ApiError apiError) {
                        if (!isViewAttached()) return;
                        // A JSON parse failure is still treated as a completed delete: the rows go
                        // locally with deletedAt 0; any other error is shown to the view instead.
                        if (apiError.getErrorType() == ApiError.ErrorType.PARSE_JSON_EXCEPTION) {
                            ContentDeleter.deleteContents(getRealm(), ids, 0);
                        } else {
                            getView().showResult(apiError);
                        }
                    }
                });
    }

    private ValueObserver<DailyDataHolder.DailyUpdateChange> createDailyObserver() {
        return new ValueObserver<DailyDataHolder.DailyUpdateChange>() {
            @Override
            public void onValue(DailyDataHolder.DailyUpdateChange data) {
                if (isViewAttached()) {
                    getView().showDailyData(data);
                }
            }
        };
    }

    private ValueObserver<ContentsState> createContentsObserver() {
        return new ValueObserver<ContentsState>() {
            @Override
            public void onValue(ContentsState data) {
                // Stored before the attach check so the item list and getContentCount stay current
                // while no view is attached.
                contents = data.getDailyData();
                if (!isViewAttached()) return;
                // Emptiness is judged by the marker list, so items in dailyData with no markers
                // still show the empty state.
                if (data.getMarkers().isEmpty()) {
                    getView().showEmpty();
                } else {
                    getView().showData(data);
                }
            }
        };
    }

    public int getContentCount() {
        return contents.size();
    }

    /**
     * Both permission checks read Realm with the live selected-id set.
     */
    public boolean canDeleteAll() {
        return DeletePermissions.canDeleteSelection(getRealm(), selectedIds);
    }

    public boolean canMoveAll() {
        return ContentSelection.containsOwnedContentForDelete(getRealm(), selectedIds);
    }
}
