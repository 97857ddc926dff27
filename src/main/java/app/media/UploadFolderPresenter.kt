/*
 * Loads the album list from MediaStoreRepository on the io scheduler and shows it on the main
 * thread. A tap first stores the album in the shared CollectionMeta and only then starts
 * UploadFileActivity, so the choice is already set when the file screen opens.
 */
package app.media

import android.content.Intent
import app.base.view.BasePresenter
import actions.ActionHandler
import com.elmera.app.storage.local.MediaStoreRepository
import com.elmera.app.ui.upload.file.UploadFileActivity
import com.elmera.commons.model.storage.local.GalleryAlbum
import folders.UploadFolderView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Presenter of the upload folder screen: lists the phone's albums (read off the main thread) and,
 * when one is tapped, keeps it as the chosen album and opens the file screen on it.
 */
class UploadFolderPresenter(
    private val mediaStoreRepository: MediaStoreRepository,
    private val collectionMeta: CollectionMeta
) : BasePresenter<UploadFolderView>(), ActionHandler<GalleryAlbum> {

    fun loadAlbums() {
        // toList runs inside the callable, so the album list is built on the io thread. The
        // subscription goes through addDisposable rather than being dropped.
        addDisposable(Single.fromCallable { mediaStoreRepository.reloadAlbums().toList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ albums -> view?.showAlbums(albums) }, { e -> logging.Logger.error(e, "Failed to load albums") }))
    }

    override fun onItemClick(item: GalleryAlbum) {
        // Stored before the view check, so the album is kept even when no view is attached and
        // nothing opens.
        collectionMeta.album = item
        val activity = view?.activity ?: return
        activity.startActivity(Intent(activity, UploadFileActivity::class.java))
    }
}
