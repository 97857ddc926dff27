/*
 * Feeds the picker list from AlbumsProcessor: it starts the processor for the current folder on
 * attach, stops it on detach, and passes list changes and folder updates to the view. It also
 * answers adapter queries through its Realm, resolving album covers and four-slot folder previews,
 * and routes clicks to the navigator.
 */
package app.album.picker

import albumitems.FolderItem
import albumitems.AlbumThumbnail
import app.albums.AlbumItem
import app.albums.AlbumsProcessor
import app.albums.ListItem
import app.base.view.RealmPresenter
import app.util.MonumentApiClient
import com.elmera.commons.database.model.AlbumFolder
import com.elmera.commons.database.model.Content

class FolderPresenter(private val networkHelper: MonumentApiClient, private val processor: AlbumsProcessor) :
    RealmPresenter<PickerNavigator>(), FolderView {
    /**
     * Defaults to 0 until setFolderId is called.
     */
    private var folderId: Int = 0

    override fun detachView() {
        super.detachView()
        processor.stop()
    }

    fun setFolderId(folderId: Int) {
        this.folderId = folderId
    }

    override fun attachView(view: PickerNavigator) {
        super.attachView(view)
        // The processor starts with the folderId current at attach time, so setFolderId must be
        // called before attachView.
        processor.start(this, folderId)
    }

    override fun onItemsChanged(list: List<ListItem>) {
        view?.showItems(list)
    }

    override fun onItemUpdated(position: Int) {
        val item = processor.getItem(position)
        // Album updates are skipped here; only folder rows are refreshed one by one.
        if (item.isAlbum) return
        // The view's index counts the add button, which comes before the processor's items.
        view?.updateItem(position + 1, ListItem(item.folderItem!!))
    }

    fun findContent(albumItem: AlbumItem): Content? {
        return albumItem.coverPhotoId?.let {
            realm.where(Content::class.java).equalTo("id", it).findFirst()
        }
    }

    fun loadFolderPhotos(folderItem: FolderItem): List<AlbumThumbnail> {
        // The folder must exist in Realm, or this line throws.
        val folder = realm.where(AlbumFolder::class.java).equalTo("id", folderItem.id).findFirst()!!
        // At most four albums that have a cover photo are taken; for example, one such album gives
        // one real preview and three empty ones.
        val albums = folder.getAlbums().where().isNotNull("cover_photo_id").limit(4).findAll()
        val previews = albums.mapTo(ArrayList(10)) { AlbumThumbnail(it) }
        val list = previews.toMutableList()
        // Pad with empty previews so the folder always shows four slots
        while (list.size < 4) {
            list.add(AlbumThumbnail(null))
        }
        return list
    }

    /**
     * Without a connection the view shows a notice instead of moving on to the title step for this
     * folder.
     */
    fun onAddPhotosClick() {
        if (!networkHelper.isConnected) {
            view?.showNoConnection()
            return
        }
        view?.onEditTitle(folderId)
    }

    fun getFolderName(): String? {
        val folder = realm.where(AlbumFolder::class.java).equalTo("id", folderId).findFirst()
        return folder?.getName()
    }

    override fun onItemClick(folderItem: FolderItem) {
        view?.openFolder(folderItem.id)
    }
}
