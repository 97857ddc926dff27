/*
 * Drives DailyPhotosScreen. While a view is attached, it keeps two observers alive: one pushes
 * page state and photos to the screen, and the other forwards daily data updates.
 * refreshSubscriptions hands both observers to the SelectContentProcessor. Refreshing either
 * returns the screen's selected ids straight back (day id -1) or posts them with the day id
 * through ApiService, guarded by a connection check and a loading flag. The selection comes from
 * the view at attach time, so attachView and setDayId must run before onRefresh. Toggling sync
 * stores the preference, mirrors it in the view state and rebuilds the subscriptions.
 */
package app.content;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.base.items.ContentsState;
import app.base.view.RealmPresenter;
import app.gallery.list.GalleryItem;
import app.network.error.ApiError;
import app.network.error.ErrorCallback;
import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import app.util.ValueObserver;

import api.ApiService;

public class DailyPhotosPresenterImpl extends RealmPresenter<DailyPhotosScreen> implements DailyPhotosPresenter {
    private final SelectContentProcessor photoCoordinator;
    private final DailyPhotosViewState viewState;
    /**
     * Observer that pushes page numbers and photos to the view. It is rebuilt on attach once
     * disposed, and refreshSubscriptions replaces it while it is live.
     */
    private ValueObserver<ContentsState> photosDisposable;
    private ValueObserver<DailyDataHolder.DailyUpdateChange> dataDisposable;
    /**
     * Held as returned by view.getSelectedIds() at attach. Each request and each hand-back copies
     * it into a new list.
     */
    private Set<Integer> selectedIds;
    private int currentPage;
    private int totalPages;
    /**
     * Stays 0 until setDayId is called. The value -1 switches onRefresh to handing the selection
     * back.
     */
    private int dayId;
    private final MonumentApiClient apiClient;
    private final PreferenceStore preferences;
    /**
     * Set while a photo request is in flight, so fetchPhotos drops repeated refreshes. Both
     * callbacks clear it.
     */
    private boolean loading = false;

    public DailyPhotosPresenterImpl(MonumentApiClient apiClient,
                                    PreferenceStore preferences,
                                    SelectContentProcessor photoCoordinator,
                                    DailyPhotosViewState viewState) {
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.photoCoordinator = photoCoordinator;
        this.viewState = viewState;
    }

    @Override
    public void setSyncEnabled(boolean isChecked) {
        // Stored first so isSyncAllowed reports the new value, then mirrored into the bound view
        // state.
        preferences.setAlbumHideAdded(isChecked);
        viewState.syncEnabled.set(isChecked);
        // Rebuilds the live observers and subscribes them with the coordinator again under the new
        // setting.
        refreshSubscriptions();
        getView().hideLoading();
    }

    @Override
    public void attachView(DailyPhotosScreen view) {
        super.attachView(view);
        selectedIds = view.getSelectedIds();
        // The coordinator is started on every attach and stopped on every detach.
        photoCoordinator.start();
        // Only a missing or disposed observer is replaced, so attaching again without a detach
        // keeps the live ones.
        if (photosDisposable == null || photosDisposable.isDisposed()) {
            photosDisposable = createPhotoPageObserver();
        }
        if (dataDisposable == null || dataDisposable.isDisposed()) {
            dataDisposable = createDailyDataObserver();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        this.photoCoordinator.stop();
        // After disposal these report disposed, so the next attachView builds fresh observers.
        if (!photosDisposable.isDisposed()) {
            photosDisposable.dispose();
        }
        if (!dataDisposable.isDisposed()) {
            dataDisposable.dispose();
        }
    }

    @Override
    public void onRefresh() {
        // A day id of -1 hands the current selection back to the screen instead of requesting it
        if (dayId == -1) {
            if (!isViewAttached()) return;
            getView().showSelectedPhotos(new ArrayList<>(selectedIds));
        } else {
            fetchPhotos();
        }
    }

    private void fetchPhotos() {
        // With no connection, the screen is told and neither the loading flag nor the request is
        // touched.
        if (!apiClient.isConnected()) {
            if (isViewAttached()) {
                getView().showNoConnection();
            }
            return;
        }

        // While a request is in flight this call does nothing, so rapid refreshes post at most one
        // request.
        if (loading) {
            return;
        }

        if (isViewAttached()) {
            getView().showAddingPhotos();
        }

        // Set before subscribing, so a second call made before a callback arrives sees it.
        loading = true;
        ApiService api = apiClient.getAddressStore().getApi();
        // Sends the day id with a fresh copy of the selection. The work runs on the IO scheduler,
        // and the callbacks run on the Android main thread, where the view is touched.
        api.getPhotoPage(dayId, new ArrayList<>(selectedIds))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorCallback() {
                    @Override
                    public void onSuccess() {
                        // Cleared before the attach check, so a view that detaches mid-request
                        // does not leave later refreshes blocked.
                        loading = false;
                        if (!isViewAttached()) return;
                        getView().showEmptyState();
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        loading = false;
                        if (!isViewAttached()) return;
                        getView().showResult(error);
                    }
                });
    }

    public void refreshSubscriptions() {
        // With a user id of 0, nothing is rebuilt or subscribed.
        if (CurrentUser.getUserId() == 0) {
            return;
        }
        // Reads the observers built in attachView, so attachView must have run first. A live
        // observer is disposed and replaced. One that is already disposed is left as is and still
        // passed to subscribe below.
        if (!photosDisposable.isDisposed()) {
            photosDisposable.dispose();
            photosDisposable = createPhotoPageObserver();
        }
        if (!dataDisposable.isDisposed()) {
            dataDisposable.dispose();
            dataDisposable = createDailyDataObserver();
        }
        photoCoordinator.subscribe(photosDisposable, dataDisposable);
    }

    private ValueObserver<DailyDataHolder.DailyUpdateChange> createDailyDataObserver() {
        return new ValueObserver<DailyDataHolder.DailyUpdateChange>() {
            @Override
            public void onValue(DailyDataHolder.DailyUpdateChange update) {
                if (!isViewAttached()) return;
                getView().showDailyData(update);
            }
        };
    }

    private ValueObserver<ContentsState> createPhotoPageObserver() {
        return new ValueObserver<ContentsState>() {
            @Override
            public void onValue(ContentsState state) {
                if (!isViewAttached()) return;
                List<GalleryItem> photos = state.getMarkers();
                // The page fields take the state's photo count and video count as they stand.
                // showPageInfo receives them before the photo list is shown.
                currentPage = state.getPhotoCount();
                totalPages = state.getVideoCount();
                getView().showPageInfo(currentPage, totalPages);
                getView().showPhotos(photos);
            }
        };
    }

    /**
     * Must be set before onRefresh. The value -1 selects the hand-back path.
     */
    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    @Override
    public boolean isSyncAllowed() {
        return preferences.isAlbumHideAdded();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
