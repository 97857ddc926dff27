/*
 * Drives the auto-upload settings screen. It streams the selected-folder count and the device
 * albums, with their selection flags, to the view, and it saves album choices. It also toggles
 * auto upload and cellular upload in preferences while starting or cancelling the related workers
 * and service. Streams are subscribed on background schedulers and delivered on the main thread,
 * and each subscription is passed to addDisposable. Methods that use view!! need an attached view.
 */
package app.upload2

import app.base.view.RealmPresenter
import app.di.ble.ImageDownloadServiceBinder
import com.elmera.app.storage.local.MediaStoreRepository
import com.elmera.app.storage.local.MediaStoreSource
import com.elmera.app.upload.auto.AutoUploadService
import com.elmera.app.upload.auto.AutoUploadTriggerWorker
import com.elmera.app.upload.auto.AutoUploadWorker
import com.elmera.commons.model.storage.local.GalleryAlbum
import executors.DefaultExecutorSupplier
import app.preferences.PreferenceStore
import app.upload.UploadManager
import app.upload.data.AutoUploadFolderEntity
import app.upload.data.AutoUploadFolderRepository
import app.upload.data.ContentUpload
import app.upload.data.ContentUploadRepository

class AutoUploadPresenter(
        private val sharedPrefsHelper: PreferenceStore,
        private val mediaStoreRepository: MediaStoreRepository,
        private val contentUploadRepository: ContentUploadRepository,
        private val autoUploadFolderRepository: AutoUploadFolderRepository,
        private val uploadManager: UploadManager,
        private val defaultExecutorSupplier: DefaultExecutorSupplier,
        private val imageDownloadServiceBinder: ImageDownloadServiceBinder
) : RealmPresenter<UploadStatusView>() {

    /**
     * The folder count feeds showProgress and the albums feed showAlbums; errors on either stream
     * are only logged, so the view keeps whatever it last showed.
     */
    fun observeAutoUploadState() {
        val folderSize = autoUploadFolderRepository.selectedFolderCount
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        addDisposable(
                folderSize
                        .subscribe(
                                { view?.showProgress(it) },
                                FolderSizeErrorHandler::logError)
        )

        // Each emission of the selected folders re-marks the cached albums, setting isSelected in
        // place on the objects cachedAlbums returns.
        val albums = autoUploadFolderRepository.selectedFolders.map { activeAutoUploadFolders ->
            val albums = mediaStoreRepository.cachedAlbums
            // An album is selected when one of the active folders has its bucket id
            albums.forEach { album ->
                album.isSelected = activeAutoUploadFolders.firstOrNull { it.bucketId == album.id } != null
            }
            // Albums named "0" are dropped first, then albums whose path starts with the camera
            // directory plus "/IMG_".
            filterCameraCaptures(excludeZeroAlbums(albums))
        }
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(defaultExecutorSupplier.backgroundExecutor()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        addDisposable(albums.subscribe({
            view?.showAlbums(it)
        }, AlbumLoadErrorHandler::logError))
    }

    /**
     * Enabling schedules the trigger worker and starts the service. Disabling resets folders and
     * clears auto uploads off the main thread, cancels both workers, stops the upload manager if
     * it is running and stops the service.
     */
    fun setAutoUploadEnabled(isChecked: Boolean) {
        timber.log.Timber.d("Auto upload is enabled: $isChecked")
        sharedPrefsHelper.setUserEnabled(isChecked)

        // The view is read before either branch, so disabling also needs an attached view.
        val context = view!!.activity
        if (isChecked) {
            AutoUploadTriggerWorker.enqueueWork(context)
            AutoUploadService.startAutoUpload(context)
        } else {
            // This cleanup runs asynchronously, so it can still be in progress after the method
            // returns and the service has been told to stop.
            defaultExecutorSupplier.backgroundExecutor().execute {
                autoUploadFolderRepository.resetFolders()
                contentUploadRepository.clearAutoUploads()
            }
            AutoUploadTriggerWorker.cancelWork(context)
            AutoUploadWorker.cancelWork(context)
            if (uploadManager.isRunning) {
                uploadManager.stop()
            }
            AutoUploadService.stopAutoUpload(context)
        }
    }

    fun saveAlbumFolder(item: GalleryAlbum) {
        // The entity carries the album's current isSelected value as selected, so both ticking and
        // unticking go through insertFolder.
        val autoUploadFolder = AutoUploadFolderEntity(item).apply {
            selected = item.isSelected
        }
        val selectedFolderCount = autoUploadFolderRepository.insertFolder(
                autoUploadFolder
        ).flatMap {
            autoUploadFolderRepository.selectedFolderCount
        }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        addDisposable(selectedFolderCount
                .subscribe({ view?.showProgress(it) },
                        { e ->
                            timber.log.Timber.e(e, "Failed to update the folder: $autoUploadFolder")
                        }))
    }

    fun setUploadOnCellular(isChecked: Boolean) {
        timber.log.Timber.d("Upload on cellular is enabled: $isChecked")
        sharedPrefsHelper.setCellularUpload(isChecked)
        // Turning cellular upload on re-enqueues the trigger worker only when auto upload is
        // already enabled; turning it off schedules nothing here.
        if (isChecked) {
            if (sharedPrefsHelper.isUserEnabled) {
                val context = view!!.activity
                AutoUploadTriggerWorker.enqueueWork(context)
            }
        }

        // The binder refresh runs whether the switch was turned on or off.
        imageDownloadServiceBinder.refresh(2)

    }

    fun deleteContentItem(item: ContentUpload) {
        // Deletion is handed to the background executor; its result and any error are not reported
        // to the view.
        defaultExecutorSupplier.backgroundExecutor().execute {
            contentUploadRepository.deleteUpload(item)
        }
    }

    fun isAutoUploadEnabled(): Boolean = sharedPrefsHelper.isUserEnabled

    fun isCellularUploadEnabled(): Boolean = sharedPrefsHelper.isCellularUpload

    private object FolderSizeErrorHandler {
        fun logError(throwable: Throwable) {
            timber.log.Timber.e(throwable, "Failed to get active folders size")
        }
    }

    private object AlbumLoadErrorHandler {
        fun logError(throwable: Throwable) {
            timber.log.Timber.e(throwable, "Failed to load media store albums")
        }
    }

    fun reloadSettings() {
        view?.showUploadDone()
    }

    /**
     * For example, a path of CAMERA_DIRECTORY + "/IMG_1.jpg" is dropped, while the camera
     * directory path itself is kept.
     */
    private fun filterCameraCaptures(list: List<GalleryAlbum>): List<GalleryAlbum> {
        val result = ArrayList<GalleryAlbum>()
        list.forEach {
            if (!it.path.startsWith(MediaStoreSource.CAMERA_DIRECTORY + "/IMG_")) {
                result.add(it)
            }
        }
        return result
    }

    private fun excludeZeroAlbums(list: List<GalleryAlbum>): List<GalleryAlbum> {
        val excluded = ArrayList<GalleryAlbum>()
        list.forEach {
            // Compares the exact name string, so names such as "00" or " 0" are kept.
            if (it.name != "0") {
                excluded.add(it)
            }
        }
        return excluded
    }

}
