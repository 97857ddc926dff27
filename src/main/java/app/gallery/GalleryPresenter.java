/*
 * Drives a gallery screen where the user picks an album's media to upload. refresh hands the
 * current album's media to loadMedia; reset first re-fetches that album through localMedia.
 * loadMedia runs markUploadedMedia on a worker executor, which flags items that match stored
 * records by size and name as uploaded. It then passes the list to onMediaLoaded on the background
 * scheduler, but only while a view is attached. Clicks and drag-selection update selectedMedia,
 * which feeds isSelected and the selection count. uploadSelected turns the selection into
 * ContentUpload records, and the hide-uploaded preference backs the auto-upload toggle.
 */
package app.gallery;

import executors.DefaultExecutorSupplier;

import android.annotation.SuppressLint;

import executors.BackgroundExecutor;

import app.base.view.BasePresenter;
import app.di.ble.ImageDownloadServiceBinder;
import app.preferences.PreferenceStore;
import com.elmera.app.storage.local.MediaStoreRepository;
import app.upload.data.ContentUpload;
import app.upload.data.ContentUploadRepository;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.model.storage.local.GalleryAlbum;
import com.elmera.commons.model.storage.local.GalleryMedia;

import io.realm.Realm;
import io.realm.RealmResults;

import logging.Logger;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.media.CollectionMeta;

import io.reactivex.observers.DisposableCompletableObserver;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.schedulers.Schedulers;

public class GalleryPresenter
		extends BasePresenter<GalleryScreen>
		implements GalleryView {
	/**
	 * The last list delivered by onMediaLoaded; it is null until the first load and again after
	 * reset.
	 */
	private List<GalleryMedia>  mediaList;
	/**
	 * A cache filled lazily by getAvailableMedia and cleared only by reset, so selection changes
	 * made after it is built do not change it.
	 */
	private List<GalleryMedia>  unselectedMedia;
	/**
	 * The user's chosen items; membership here, not an item's own flag, decides isSelected and the
	 * count shown.
	 */
	private final Set<GalleryMedia>     selectedMedia;
	private final DefaultExecutorSupplier executorSupplier;
	private final PreferenceStore preferences;
	private final MediaStoreRepository localMedia;
	private final ImageDownloadServiceBinder       downloadServiceBinder;
	private final CollectionMeta albumManager;
	private final ContentUploadRepository uploadQueue;

	public GalleryPresenter(DefaultExecutorSupplier executorSupplier, CollectionMeta albumManager, PreferenceStore preferences,
			MediaStoreRepository localMedia, ImageDownloadServiceBinder downloadServiceBinder, ContentUploadRepository uploadQueue) {
		this.selectedMedia   = new HashSet<>();
		this.executorSupplier = executorSupplier;
		this.albumManager    = albumManager;
		this.preferences     = preferences;
		this.localMedia      = localMedia;
		this.downloadServiceBinder = downloadServiceBinder;
		this.uploadQueue     = uploadQueue;

	}

	/**
	 * The sizes act as a prefilter, so markUploadedMedia keeps only stored records whose size
	 * appears on the device list before comparing names.
	 */
	private Set<Long> collectSizes(List<GalleryMedia> mediaList) {
		Set<Long> sizes = new HashSet<>(mediaList.size());
		for (GalleryMedia m : mediaList) {
			sizes.add(m.getSize());
		}
		return sizes;
	}

	/**
	 * A null status flips the item's current flag, and true or false forces that state; the set
	 * and the flag change together before the view, if attached, is redrawn.
	 */
	private void toggleSelection(GalleryMedia mediaItem, Boolean status) {
		boolean willSelect = status != null ? status : !mediaItem.isSelected();

		if (willSelect) {
			selectedMedia.add(mediaItem);
		} else {
			selectedMedia.remove(mediaItem);
		}

		// update item state
		mediaItem.setSelected(willSelect);

		// update UI layout
		if (isViewAttached()) {
			getView().updateMediaItem(mediaItem);
			getView().updateSelectionCount(selectedMedia.size());
		}
	}

	private void markUploadedMedia(List<GalleryMedia> mediaList, ObservableEmitter<List<GalleryMedia>> emitter) {
		// The default Realm is opened on this worker thread and closed when the block ends, so the
		// query results are used only inside it.
		try (Realm realm = Realm.getDefaultInstance()) {

			Set<Long> sizes = collectSizes(mediaList);
			RealmResults<LocalContent> queryResult = realm.where(LocalContent.class)
					.equalTo("uploadingStatus", 2)
					.findAll();

			// filter local content list to locally stored media that
			// matches sizes from device

			HashMap<Long, Set<String>> files = new HashMap<>();
			Set<String> names;
			long size;
			// This builds a map from size to a set of names. For example, stored records a.jpg and
			// b.jpg of 1024 bytes each give 1024 -> {a.jpg, b.jpg}.
			for (LocalContent localContent : queryResult) {
				size = localContent.getSize();
				if (sizes.contains(size)) {
					if (!files.containsKey(size)) {
						names = new HashSet<>();
						files.put(size, names);
					} else {
						names = files.get(size);
					}
					names.add(localContent.getName());
				}
			}

			List<GalleryMedia> result = new ArrayList<GalleryMedia>();

			for (GalleryMedia m : mediaList) {

				m.setFormattedDate(formatDate(m));
				Set<String> uploadedNames = files.get(m.getSize());
				// Both size and name must match: a device file b.jpg of 1024 bytes counts as
				// uploaded, but c.jpg of 1024 bytes does not.
				boolean isUploaded = uploadedNames != null && uploadedNames.contains(m.getName());

				m.setUploaded(isUploaded);
				// Uploaded items get their selected flag set but are not added to selectedMedia,
				// so isSelected(position) returns false for them.
				m.setSelected(isUploaded);
				result.add(m);

				// If the subscriber is gone, this returns without calling onNext or onComplete, so
				// a cancelled load delivers nothing.
				if (emitter.isDisposed()) {
					return;
				}
			}

			emitter.onNext(result);
			emitter.onComplete();
		}
	}

	/**
	 * It runs only after shouldShowMedia let the list through, which means a view was attached
	 * when the list was filtered.
	 */
	private void onMediaLoaded(List<GalleryMedia> mediaList) {
		this.mediaList = mediaList;
		getView().hideProgress();
		getView().setAutoUploadChecked(preferences.isHideUploaded());
	}

	/**
	 * It runs on an IO thread from uploadSelected; each item is flagged uploaded before its
	 * ContentUpload is built, and the log shows the size of the list that insertUploads returns.
	 */
	private void queueSelectedForUpload() {
		List<ContentUpload> uploads = new ArrayList<>();
		Logger.d("Manually add items to upload: %s", selectedMedia.size());
		for (GalleryMedia item : selectedMedia) {
			item.setUploaded(true);
			uploads.add(new ContentUpload(item));
		}

		Logger.d("Inserted to upload queue: %s", uploadQueue.insertUploads(uploads).size());
	}

	/**
	 * It does nothing when no album is set; otherwise it replaces the album with the repository's
	 * copy under the same id.
	 */
	private void loadAlbum() {
		GalleryAlbum current = albumManager.getAlbum();
		if (current == null) {
			return;
		}
		long albumId = current.getId();
		GalleryAlbum album = localMedia.getAlbum(albumId, -1L);
		albumManager.setAlbum(album);
	}

	@SuppressLint("CheckResult")
	private void loadMedia(List<GalleryMedia> mediaList) {
		// addDisposable registers the load with the presenter, and the filter drops a result that
		// arrives after the view has detached.
		addDisposable(
				Observable.<List<GalleryMedia>>create(emitter -> {
					markUploadedMedia(mediaList, emitter);
				})
				.subscribeOn(Schedulers.from(executorSupplier.getExecutor()))
				.observeOn(BackgroundExecutor.scheduler())
				.filter(this::shouldShowMedia)
				.subscribe(this::onMediaLoaded)
		);
	}

	/**
	 * This only empties the set, so callers such as deselectAll must clear each item's flag first.
	 */
	private void clearSelection() {
		selectedMedia.clear();
		if (isViewAttached()) {
			getView().updateSelectionCount(selectedMedia.size());
		}
	}

	/**
	 * The date is read from dateTaken in epoch milliseconds and formatted at MEDIUM length for the
	 * default locale.
	 */
	private String formatDate(GalleryMedia item) {
		DateFormat df;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(item.getDateTaken());
		df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		return df.format(new Date(calendar.getTimeInMillis()));
	}

	@Override
	public void setSelected(int position, boolean value) {
		// Used for drag selection; uploaded items are skipped, and toggleSelection runs only when
		// the requested value differs from the item's flag.
		GalleryMedia item = getView().getAdapter().getItem(position);
		if (!item.isUploaded()) {
			if (value && !item.isSelected()) {
				toggleSelection(item, true);
			} else if (!value && item.isSelected()) {
				toggleSelection(item, false);
			}
		}
	}


	/**
	 * Progress is shown first; with no album the screen finishes instead of loading, and otherwise
	 * onMediaLoaded hides the progress.
	 */
	public void refresh() {
		if (isViewAttached()) {
			getView().showProgress();
		}
		GalleryAlbum album = albumManager.getAlbum();
		if (album != null) {
			loadMedia(album.getMedia());
		} else {
			if (isViewAttached()) {
				getView().finish();
			}
		}
	}

	/**
	 * Queuing runs on the IO scheduler and the result is handled on the background scheduler,
	 * where both callbacks skip a view that has detached.
	 */
	public void uploadSelected() {
		Completable.fromAction(this::queueSelectedForUpload)
				.subscribeOn(Schedulers.io())
				.observeOn(BackgroundExecutor.scheduler())
				.subscribe(new DisposableCompletableObserver() {
					@Override
					public void onComplete() {
						if (!isViewAttached()) {
							return;
						}

						getView().showUploadStarted();
					}

					@Override
					public void onError(Throwable e) {
						if (!isViewAttached()) {
							return;
						}
						getView().showGenericError(false);
					}
				});
	}

	@Override
	public void setAutoUpload(boolean value) {
		// The preference is saved before the toggle is updated and the view is notified.
		preferences.setHideUploaded(value);
		getView().setAutoUploadChecked(value);
		getView().notifyAutoUploadChanged();
	}

	/**
	 * Copies membership in selectedMedia back onto each item's flag and redraws those items; it
	 * returns early before the first load or when nothing is selected.
	 */
	public void restoreSelection() {
		if (mediaList == null || selectedMedia.size() == 0) {
			return;
		}
		for (GalleryMedia m : mediaList) {
			if (selectedMedia.contains(m)) {
				m.setSelected(true);
				getView().updateMediaItem(m);
			}
		}
	}

	/**
	 * Clearing both lists first makes getAvailableMedia rebuild its cache from the next load.
	 */
	public void reset() {
		mediaList = null;
		unselectedMedia = null;
		loadAlbum();
		refresh();
	}

	@Override
	public boolean isSelected(int position) {
		GalleryMedia item = getView().getAdapter().getItem(position);
		return selectedMedia.contains(item);
	}

	/**
	 * Each item's flag is cleared before the set is emptied; the items themselves are not redrawn
	 * here.
	 */
	public void deselectAll() {
		for (GalleryMedia mediaItem : selectedMedia) {
			mediaItem.setSelected(false);
		}
		clearSelection();
	}

	public void openUploadScreen() {
		preferences.setCellularUpload(true);
		downloadServiceBinder.resetState(2, 0, 0);
	}

	public String getAlbumName() {
		GalleryAlbum album = albumManager.getAlbum();
		return album != null ? album.getName() : null;
	}

	/**
	 * Built once from mediaList, keeping items that are neither uploaded nor selected, and
	 * returned as is until reset; mediaList must already be loaded.
	 */
	public List<GalleryMedia> getAvailableMedia() {
		List<GalleryMedia> unselected = unselectedMedia;
		if (unselected != null) {
			return unselected;
		}
		unselectedMedia = new ArrayList<>();
		for (GalleryMedia m : mediaList) {
			if (!m.isUploaded() && !m.isSelected()) {
				unselectedMedia.add(m);
			}
		}
		return unselectedMedia;
	}

	@Override
	public boolean isIndexSelectable(int position) {
		GalleryMedia item = getView().getAdapter().getItem(position);
		return !item.isUploaded();
	}

	@Override
	public int getItemCount() {
		return getView().getAdapter().getItemCount();
	}

	public List<GalleryMedia> getMediaList() {
		return mediaList;
	}

	private void toggleMedia(GalleryMedia mediaItem) {
		toggleSelection(mediaItem, null);
	}


	/**
	 * The list is not inspected, so an emission passes only while a view is attached.
	 */
	private boolean shouldShowMedia(List<GalleryMedia> mediaList) {
		return isViewAttached();
	}

	@Override
	public boolean onItemLongClick(GalleryMedia mediaItem) {
		return GalleryView.super.onItemLongClick(mediaItem);
	}

	@Override
	public void onItemClick(GalleryMedia mediaItem) {
		toggleMedia(mediaItem);
	}


	@Override
	public boolean isAutoUpload() {
		return preferences.isHideUploaded();
	}


}
