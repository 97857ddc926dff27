/*
 * Shows the volumes whose type is 2, first from the local database and then again with capacities
 * from the API. loadVolumes shows the local list at once and, when connected, zips the API list
 * with it and shows the merged result. removeVolume deletes a volume through the API and reloads.
 * Removed ids are kept in a set held by the presenter that hides them from every later load.
 */
package volumes;

import android.annotation.SuppressLint;

import app.base.view.BasePresenter;

import io.reactivex.subscribers.DisposableSubscriber;

import com.elmera.commons.database.model.Volume;
import com.elmera.commons.model.volumes.GetVolumesResponse;

import app.util.MonumentApiClient;

import java.util.ArrayList;
import java.util.List;

import app.network.error.ApiError;
import app.network.error.ErrorCallback;

import app.base.items.QueryParams;

import app.preferences.RealmQueries;

public class VolumesPresenter extends BasePresenter<VolumesView> {
    private final MonumentApiClient apiClient;
    private final RealmQueries repository;
    /** Cards the device has dropped that the phone keeps until the sync has the removal. */
    private final java.util.Set<Integer> forgotten = new java.util.HashSet<>();

    public VolumesPresenter(MonumentApiClient apiClient, RealmQueries repository) {
        this.apiClient = apiClient;
        this.repository = repository;
    }

    /**
     * Mutates and returns the volumes list: each volume takes the capacity of the first API entry
     * with the same id, and volumes with no match keep theirs. For example, local ids 3 and 5 with
     * an API entry of id 5 and capacity 64 leave 3 unchanged and give 5 capacity 64.
     */
    private static List<Volume> mergeCapacities(List<Volume> volumes, List<GetVolumesResponse> apiVolumes, List<Volume> localVolumes) {
        for (Volume volume : volumes) {
            for (GetVolumesResponse apiVolume : apiVolumes) {
                if (volume.getId() == apiVolume.getId()) {
                    volume.setCapacity(apiVolume.getCapacity());
                    break;
                }
            }
        }
        return volumes;
    }

    @SuppressLint("CheckResult")
    public void loadVolumes() {
        List<Volume> volumeList = repository.findListWithNewRealm(Volume.class, new QueryParams().equalToInt("type", 2), null, null);
        // A mutable copy, so removeIf below filters out forgotten ids without touching the list
        // the query returned.
        List<Volume> volumes = new ArrayList<>(volumeList);
        volumes.removeIf(volume -> forgotten.contains(volume.getId()));

        if (isViewAttached()) {
            getView().showVolumes(volumes);
        }

        if (!apiClient.isConnected()) {
            return;
        }

        // Emits the filtered list once, so zipWith pairs it with the first API response and emits
        // at most one merged list.
        io.reactivex.Flowable<List<Volume>> localVolumes = io.reactivex.Flowable.fromCallable(() -> volumes);
        // Copies the capacities reported by the API onto the local volumes
        io.reactivex.functions.BiFunction<List<GetVolumesResponse>, List<Volume>, List<Volume>> capacity = (apiVolumes, loadedVolumes) -> mergeCapacities(volumes, apiVolumes, loadedVolumes);

        apiClient.getAddressStore().getApi().getVolumes()
                .zipWith(localVolumes, capacity)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<List<Volume>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<Volume> volumes) {
                        // The response may arrive after the view detached, and in that case it is
                        // dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showVolumes(volumes);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void removeVolume(Volume volume) {
        // Offline removal is refused up front, and no request is sent.
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }

        apiClient.getAddressStore().getApi().deleteVolume(volume.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {
                    @Override
                    public void onComplete() {
                        // Reloads the whole list after a successful delete, less the card, which the
                        // phone's data holds until the sync has the removal.
                        forgotten.add(volume.getId());
                        // Adding the id first is what hides the deleted card from this reload.
                        loadVolumes();
                    }

                    @Override
                    public void onApiError(ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // API errors are shown to the user; a successful delete shows only the
                        // reloaded list.
                        getView().showResult(error);
                    }
                });
    }
}
