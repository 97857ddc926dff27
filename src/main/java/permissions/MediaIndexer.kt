/*
 * With the permission granted, it either opens the main screen at once or first indexes albums on
 * a background executor and then opens it. Opening waits until indexing has ended, whether the
 * indexing worked or failed.
 */
package permissions

import app.base.view.BasePresenter
import app.preferences.PreferenceStore
import app.upload.data.AutoUploadFolderRepository
import com.elmera.app.storage.local.MediaStoreRepository
import com.elmera.app.ui.main.MainActivity
import executors.DefaultExecutorSupplier
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Once the storage permission is granted, selects the phone's camera folders for automatic upload
 * (when the user chose it) and opens the main screen.
 */
class MediaIndexer(
    private val sharedPrefsHelper: PreferenceStore,
    private val mediaStoreRepository: MediaStoreRepository,
    private val executorSupplier: DefaultExecutorSupplier,
    private val autoUploadFolderRepository: AutoUploadFolderRepository
) : BasePresenter<StoragePermissionView>() {

    fun onPermissionGranted() {
        // When isUserEnabled is false, no album is touched and the main screen opens at once.
        if (!sharedPrefsHelper.isUserEnabled) {
            openMain()
            return
        }
        // Deferring runs the album reload and insert at subscribe time on the executor, not on the
        // calling thread.
        addDisposable(Single.defer {
            // An album with a null path never matches, and a path such as
            // /storage/emulated/0/DCIM/Camera does.
            val cameraAlbums = mediaStoreRepository.reloadAlbums().filter { it.path?.contains("/DCIM/") == true }
            autoUploadFolderRepository.insertCameraAlbums(cameraAlbums)
        }
            .subscribeOn(Schedulers.from(executorSupplier.executor))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { openMain() }
            .subscribe({ }, { }))
    }

    private fun openMain() {
        view?.launchActivity(MainActivity::class.java)
        view?.finish()
    }
}
