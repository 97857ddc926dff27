/*
 * Drives the move-to-folder screen. On attach it starts AlbumsProcessor with itself as listener,
 * then turns the processor's folder callbacks into ListItem rows, which may be led by a selector
 * row, for the view. It reads folder thumbnails from Realm and sends album or folder modify
 * requests through MonumentApiClient, finishing the view or showing the error on the main thread.
 * setAlbumId and setFolderId must run before attachView because start reads both fields, and
 * detachView stops the processor again.
 */
package app.movetofolder

import albumitems.FolderItem
import albumitems.AlbumThumbnail
import app.albums.AlbumsProcessor
import app.base.view.RealmPresenter
import app.network.error.ApiError
import app.network.error.ErrorCallback
import app.util.MonumentApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import com.elmera.commons.database.model.AlbumFolder
import com.elmera.commons.model.album.ModifyAlbumRequest
import com.elmera.commons.model.album.folder.ModifyFolderRequest
import io.reactivex.schedulers.Schedulers

class FolderPresenter(
    private val networkHelper: MonumentApiClient,
    private val processor: AlbumsProcessor,
    private val viewModel: SelectionState,
) : RealmPresenter<MoveToFolderView>(), FolderView {
    /**
     * Both ids stay 0 until their setters are called.
     */
    private var albumId = 0
    private var folderId = 0

    override fun onItemUpdated(position: Int) {
        val item = processor.getItem(position)
        // Album rows are ignored here; only folder rows are pushed back to the view at the same
        // position.
        if (item.isAlbum) return
        view?.showFolder(position, ListItem(item.folderItem!!))
    }

    override fun onItemClick(id: Int) {
        openFolder(id)
    }

    override fun onItemsChanged(folders: List<app.albums.ListItem>) {
        view?.showFolders(buildItems(folders))
    }

    /**
     * The selector row goes first in the list. When expanded, it appears if selectedPosition
     * differs from albumId. When collapsed, selectedPosition and previousPosition must both
     * differ, so with albumId 5, selected 3 and previous 5 there is no selector.
     */
    private fun buildItems(albums: List<app.albums.ListItem>): List<ListItem> {
        val list: MutableList<ListItem> = ArrayList()
        val position = viewModel.selectedPosition
        if (viewModel.isExpanded) {
            if (position != albumId) list.add(ListItem(SelectorItem()))
        } else if (position != albumId && viewModel.previousPosition != albumId) {
            list.add(ListItem(SelectorItem()))
        }
        // Each incoming item must carry a folderItem, or the !! throws.
        list.addAll(albums.map { it.folderItem!! }.map { ListItem(it) })
        return list
    }

    override fun attachView(view: MoveToFolderView) {
        super.attachView(view)
        processor.start(this, albumId, true, folderId)
    }

    /**
     * Always returns exactly four thumbnails. These are the first albums with a cover_photo_id,
     * padded with AlbumThumbnail(null), so two covered albums give two real entries and two empty
     * ones. The folder must exist in Realm, or the !! throws.
     */
    fun getAlbumThumbnails(folder: FolderItem): List<AlbumThumbnail> {
        val thumbnails: MutableList<AlbumThumbnail> = ArrayList(4)
        val albumFolder = realm.where(
            AlbumFolder::class.java).equalTo("id", folder.id).findFirst()
        for (album in albumFolder!!.albums.where().isNotNull(
                "cover_photo_id").findAll()) {
            if (thumbnails.size == 4) break
            thumbnails.add(AlbumThumbnail(album))
        }
        while (thumbnails.size < 4) {
            thumbnails.add(AlbumThumbnail(null))
        }
        return thumbnails
    }

    /**
     * Offline it only shows the no-connection state and sends nothing. Otherwise it passes
     * previousPosition with a request carrying albumId, runs on the io scheduler and reports back
     * on the main thread.
     */
    fun updateAlbum() {
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        networkHelper.addressStore.api().
        modifyAlbum(viewModel.previousPosition,  ModifyAlbumRequest(null, albumId, null, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorCallback() {
            override fun onComplete() {
                view?.finish()
            }
            override fun onApiError(error: ApiError) {
                view?.showResult(error)
            }
        })
    }

    /**
     * Mirrors updateAlbum, but sends a folder modify request.
     */
    fun updateFolder() {
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        networkHelper.addressStore.api().
        modifyFolder(viewModel.previousPosition, ModifyFolderRequest(null, albumId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorCallback() {
            override fun onComplete() {
                view?.finish()
            }
            override fun onApiError(error: ApiError) {
                view?.showResult(error)
            }
        })
    }

    fun openFolder(id: Int) {
        view?.openFolder(id)
    }

    /**
     * Pairs with the processor start in attachView.
     */
    override fun detachView() {
        super.detachView()
        processor.stop()
    }

    fun setAlbumId(id: Int) {
        albumId = id
    }

    fun setFolderId(id: Int) {
        folderId = id
    }
}
