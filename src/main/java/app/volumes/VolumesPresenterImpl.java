/*
 * Drives a volumes screen against a remote API, a Realm store and a shared VolumeListViewModel.
 * Each action first checks the API client's connection; when offline it shows a no-connection
 * message if the view is attached, otherwise it calls the API on the io scheduler and handles the
 * result on the Android main thread. A reload merges the server's volume list into a given Volume,
 * writes it to the view model and shows it. It can also arm a five-second refresh loop that stops
 * once the view detaches. An offline reload falls back to the copy stored in Realm.
 */
package app.volumes;

import com.elmera.commons.database.model.User;
import com.elmera.commons.database.model.Volume;
import com.elmera.commons.model.volumes.GetVolumesResponse;
import com.elmera.commons.model.volumes.ImportFolderRequest;
import com.elmera.commons.model.volumes.VolumeMigrationRequest;


import app.base.view.RealmPresenter;

import app.network.error.ApiError;
import app.network.error.ErrorCallback;

import app.util.CurrentUser;
import app.util.MonumentApiClient;

import app.volumes2.VolumeListViewModel;

import io.reactivex.functions.Function;

import timber.log.Timber;

import io.realm.Sort;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

public class VolumesPresenterImpl extends RealmPresenter<VolumesView> implements VolumesPresenter {
    private final MonumentApiClient apiClient;
    /**
     * Shared list state: the presenter writes merged volumes, removals and the loading and
     * refreshing flags into it, and reads the selected volume and the volume list from it.
     */
    private final VolumeListViewModel viewModel;

    public VolumesPresenterImpl(final MonumentApiClient apiClient,
                                final VolumeListViewModel viewModel) {
        this.apiClient = apiClient;
        this.viewModel = viewModel;
    }

    /**
     * Copies data from the first response whose id equals the volume's id into the volume. If no
     * entry matches, the volume is left unchanged but is still sent to the view model and
     * returned. It is called from the map step of reloadVolume.
     */
    private Volume mergeVolumeResponse(Volume volume,
                                       final List<GetVolumesResponse> list) {
        for (GetVolumesResponse resp : list) {
            if (volume.getId() != resp.getId()) continue;
            volume.setFrom(resp);
            break;
        }
        viewModel.updateVolume(volume);
        return volume;
    }

    /**
     * Shows the merged volume and re-arms the delayed refresh when runAgain is set. It then sets
     * loading to true; the offline branch of reloadVolume sets loading to false instead.
     */
    private void onVolumeLoaded(final boolean runAgain, final Volume v) {
        getView().showVolumeUpdated(v);
        if (runAgain) {
            scheduleVolumeRefresh(v);
        }
        viewModel.loading.set(true);
    }

    /**
     * Logs the failure and, if polling was requested, reschedules with the original volume, so one
     * failed request does not end the refresh loop.
     */
    private void onVolumeError(boolean runAgain, Volume volume, Throwable e) {
        Timber.e(e);
        if (runAgain) scheduleVolumeRefresh(volume);
    }

    /**
     * Shared by the three import entry points; paths may be empty, one folder, or the volume's
     * content directories. Success triggers a single reload with runAgain false, so no polling
     * starts, and API errors go to the view. Both callbacks do nothing once the view has detached.
     */
    private void importFolders(final Volume v, final List<String> paths) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        apiClient.getAddressStore().getApi()
                .importFolder(v.getId(), new ImportFolderRequest(paths))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {
                    @Override public void onSuccess() {
                        if (!isViewAttached()) {
                            return;
                        }
                        reloadVolume(v, false);
                    }
                    @Override public void onApiError(final ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showResult(error);
                    }
                });
    }

    // Reloads the volume again after five seconds while the view stays attached
    private void scheduleVolumeRefresh(Volume volume) {
        // The subscription is registered with addDisposable. The filter drops the tick if the view
        // detached during the delay. This is what ends the loop, because reloadVolumeForced always
        // passes runAgain true.
        addDisposable(Flowable.just(volume)
                .delay(5L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(vol -> shouldRefreshVolume(vol))
                .subscribe(vol -> reloadVolumeForced(vol)));
    }

    /**
     * Looks up the view model's selected volume by id in Realm and returns a detached copy made by
     * copyFromRealm, or null when no row matches.
     */
    private Volume findCurrentVolume() {
        Volume vol = getRealm().where(Volume.class)
                .equalTo("id", viewModel.getSelectedVolume().getId())
                .findFirst();
        return vol != null ? getRealm().copyFromRealm(vol) : null;
    }

    @Override
    public Volume getLocalVolume() {
        // Returns the first volume of type 1 in the view model's list, or null when none has that
        // type.
        for (Volume v : viewModel.getVolumes()) {
            if (v.getType() != 1) continue;
            return v;
        }
        return null;
    }

    /**
     * Online, it fetches all volumes, merges the matching one into the given object, and delivers
     * it only while the view is attached; the error path still reschedules when runAgain is true.
     * Offline, it clears loading, shows the Realm copy of the selected volume, which may be a
     * different volume from the argument, and reschedules with the argument. With runAgain true
     * and the view attached, the cycle runs reload, show, wait 5 s, reload, and repeats until the
     * view detaches.
     */
    public void reloadVolume(final Volume volume, final boolean runAgain) {
        Function<List<GetVolumesResponse>, Volume> fn = (vols) -> mergeVolumeResponse(volume, vols);
        if (apiClient.isConnected()) {
            apiClient.getAddressStore().getApi()
                    .getVolumes()
                    .map(fn)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(v -> shouldUpdateVolume(v))
                    .subscribe(v -> onVolumeLoaded(runAgain, v),
                        e -> onVolumeError(runAgain, volume, e));
        } else {
            viewModel.loading.set(false);
            Volume vol = findCurrentVolume();
            if (vol != null) {
                getView().showVolumeUpdated(vol);
            }
            if (runAgain) {
                scheduleVolumeRefresh(volume);
            }
        }
    }

    @Override
    public void loadVolumes() {
        // Only asks the server to refresh its volumes; success makes no reload or view call here,
        // and only errors are shown.
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        apiClient.getAddressStore().getApi()
                .refreshVolumes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {
                    @Override public void onSuccess() {}
                    @Override public void onApiError(final ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showResult(error);
                    }
                });
    }

    @Override
    public void deleteVolume(final Volume volume) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        apiClient.getAddressStore().getApi()
                .deleteVolume(volume.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {
                    @Override public void onSuccess() {
                        if (!isViewAttached()) {
                            return;
                        }
                        viewModel.removeVolume(volume);
                        viewModel.setRefreshing(true);
                        getView().finish();
                    }
                    @Override public void onApiError(final ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showResult(error);
                    }
                });
    }

    @Override
    public void migrateVolume(final Volume volume) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        apiClient.getAddressStore().getApi()
                .migrateVolume(volume.getId(), new VolumeMigrationRequest(1))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {
                    @Override public void onSuccess() {}
                    @Override public void onApiError(final ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showResult(error);
                    }
                });
    }

    @Override
    public boolean canMigrateVolume(final Volume volume) {
        int uid = getRealm()
                .where(User.class)
                .sort("id", Sort.ASCENDING)
                .findFirst()
                .getId();
        return volume.getType() == 5 &&
                uid == CurrentUser.getUserId() &&
                volume.getMigrationProgress() == 0;
    }

    /**
     * On success it starts a one-shot reload and then shows the port. reloadVolume returns before
     * its request finishes, so the port shown comes from the volume as it was passed in.
     */
    public void activateVolume(final Volume volume) {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }
        apiClient.getAddressStore().getApi()
                .activateVolume(volume.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {
                    @Override public void onSuccess() {
                        if (!isViewAttached()) {
                            return;
                        }
                        reloadVolume(volume, false);
                        getView().showPortNumber(volume.getPortNumber());
                    }
                    @Override public void onApiError(final ApiError error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showResult(error);
                    }
                });
    }

    /**
     * Target of the delayed refresh; passing true keeps the polling loop running.
     */
    private void reloadVolumeForced(Volume volume) {
        reloadVolume(volume, true);
    }

    /**
     * Gate for reload results: a result that reaches the main thread after the view detaches is
     * dropped.
     */
    private boolean shouldUpdateVolume(Volume v) {
        return isViewAttached();
    }

    /**
     * Gate for the delayed refresh tick, checked after the five-second wait.
     */
    private boolean shouldRefreshVolume(Volume volume) {
        return isViewAttached();
    }

    /**
     * Imports all of the volume's content directories in one request.
     */
    public void importVolumeContent(final Volume v) {
        importFolders(v, v.getContentDirs());
    }

    /**
     * Wraps the single folder in a one-element list.
     */
    public void importVolumeFolder(Volume volume, String folder) {
        importFolders(volume, Collections.singletonList(folder));
    }

    /**
     * Sends an import request with an empty path list.
     */
    public void importEmptyVolume(Volume v) {
        importFolders(v, Collections.emptyList());
    }
}
