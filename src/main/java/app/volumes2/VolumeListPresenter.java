/*
 * Lists storage volumes. Volumes of type 1 or 5 are first shown from the local Realm store, and
 * then the server is polled every five seconds. Each server list is merged into a fresh local read
 * by matching ids and delivered to the view model on the main thread, but only while the view is
 * attached. On an error the earlier local list is shown and polling starts again after five
 * seconds. Clicking a volume stores it as selected in the view model and opens the detail screen.
 */
package app.volumes2;

import app.base.view.BasePresenter;
import app.util.MonumentApiClient;

import com.elmera.app.ui.main.settings.storage.detail.VolumeDetailActivity;
import com.elmera.commons.database.model.Volume;
import com.elmera.commons.model.volumes.GetVolumesResponse;


import io.realm.Realm;

import actions.ActionHandler;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VolumeListPresenter extends BasePresenter<VolumeListView> implements ActionHandler {
	
	private final MonumentApiClient    client;
	private final VolumeListViewModel  viewModel;
	
	
	public VolumeListPresenter(MonumentApiClient client, VolumeListViewModel viewModel) {
		this.client    = client;
		this.viewModel = viewModel;
	}
	
	
	
	/**
	 * Falls back to the list read when loading began, not to a fresh read.
	 */
	private void onSyncError(List<Volume> localVolumes, Throwable e) {
		viewModel.loading.set(false);
		viewModel.setVolumes(localVolumes);
		getView().showVolumes();
		timber.log.Timber.e(e);
	}
	
	private void finishLoading(List<Volume> list) {
		viewModel.setRefreshing(false);
		viewModel.setVolumes(list);
		viewModel.loading.set(false);
		getView().showVolumes();
	}
	
	
	
	/**
	 * The polling chain fetches and merges on the io scheduler, filters and delivers on the main
	 * thread, and after an error calls onSyncError before retryWhen resubscribes, which restarts
	 * the interval with the same first wait.
	 */
	public void loadVolumes() {
		// During a refresh the first request waits 4 seconds, otherwise it goes out at once; after
		// that, requests follow every 5 seconds.
		int wait = viewModel.isRefreshing() ? 4 : 0;
		
		List<Volume> localVolumes = loadLocalVolumes();
		
		// Local data fills the list only when the list is empty and no refresh is running, so a
		// refresh keeps the current list until server data arrives.
		if ( viewModel.getVolumes().isEmpty() && !viewModel.isRefreshing()) {
			viewModel.setVolumes(localVolumes);
		}
		if (isViewAttached()) {
			getView().showVolumes();
		}
		
		//@formatter:off
		addDisposable(
			io.reactivex.Flowable.interval(wait, 5L, TimeUnit.SECONDS)
				.flatMap(tick -> requestVolumes(tick))
				.map(this::mergeVolumes)
				.subscribeOn   (io.reactivex.schedulers.Schedulers   .io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.filter(this::canUpdateView)
				.doOnError(e -> onSyncError(localVolumes, e))
				.retryWhen( single -> awaitResult(single))
				.subscribe(this::finishLoading)
		);
		//@formatter:on
	}
	
	
	private List<Volume> loadLocalVolumes() {
		// Closing the Realm at the end of the try would make its results unusable, so they are
		// first copied out with copyFromRealm.
		try (Realm realm = Realm.getDefaultInstance()) {
			return realm.copyFromRealm(realm.where(Volume.class)
			                     .in("type", new Integer[]{1, 5})
			                     .findAll());
		}
	}
	
	/**
	 * For each server response this reads local volumes again and updates each one from the first
	 * server entry with the same id. Local volumes with no match stay as stored, and server
	 * entries with no local volume are left out.
	 */
	private List mergeVolumes(List volumesFromServer) {
		List<Volume> newVolumes = loadLocalVolumes();
		
		for (Volume localVolume : newVolumes) {
			for (GetVolumesResponse remoteVolume : (List<GetVolumesResponse>) volumesFromServer) {
				if (localVolume.getId() == remoteVolume.getId()) {
					localVolume.setFrom(remoteVolume);
					break;
				}
			}
		}
		
		return newVolumes;
	}
	
	
	@Override
	public void onItemClick(Object volume) {
		viewModel.setSelectedVolume((Volume) volume);
		if (isViewAttached()) {
			getView().launchActivity(VolumeDetailActivity.class);
		}
	}
	
	
	private org.reactivestreams.Publisher<List<GetVolumesResponse>> requestVolumes(Long tick) {
		return client
			.getAddressStore()
			.getService()
			.getVolumes();
	}
	
	private boolean canUpdateView(List<Volume> volumes) {
		return isViewAttached();
	}
	
	/**
	 * Each error from the handler's stream is delayed by 5 seconds before it triggers a
	 * resubscription.
	 */
	private static org.reactivestreams.Publisher awaitResult(io.reactivex.Flowable single) {
		return single.delay(5L, TimeUnit.SECONDS);
	}
	
	
	@Override
	public boolean onItemLongClick(Object first) {
		return ActionHandler.super.onItemLongClick(first);
	}
	
}
