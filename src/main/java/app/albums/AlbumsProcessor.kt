/*
 * Builds a sorted list of folder and album items from Realm on a dedicated HandlerThread and hands
 * it to one listener through BackgroundExecutor. start creates the thread and queues RefreshTask,
 * which runs the queries, attaches Realm change listeners and queues RebuildTask. RebuildTask
 * turns the results into FolderItem and AlbumItem entries, with folders before albums, and posts a
 * copy of the list. Later Realm changes either queue another full rebuild or patch one entry in
 * place and report its position. stop queues ReleaseTask, which closes Realm and quits the thread,
 * so later posts to that handler do not run.
 */
package app.albums

import android.os.Handler
import android.os.HandlerThread
import app.config.UserStatus
import executors.BackgroundExecutor
import albumitems.FolderItem
import app.preferences.PreferenceStore
import app.sort.SortOrder
import app.util.DateUtils
import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.AlbumFolder
import io.realm.ObjectChangeSet
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.Collections
import java.util.Comparator

/**
 * Loads albums and folders from Realm on a background thread, keeps them sorted
 * and reports changes to a listener.
 */
class AlbumsProcessor(
    private val sharedPrefsHelper: PreferenceStore,
    private val configurationManager: UserStatus
) {
    /**
     * Every method here is called from a runnable posted to BackgroundExecutor, never directly
     * from the handler thread; the last three have empty defaults, so implementers may ignore
     * them.
     */
    interface AlbumsListener {
        /** Called whenever the merged album and folder list changes. */
        fun onItemsChanged(items: List<ListItem>)

        /** Called when the item at the given position was updated. */
        fun onItemUpdated(position: Int)

        /** Called when the loaded folder is renamed. */
        fun onFolderRenamed(newName: String) {}

        /** Called after the list was rebuilt following a reload with another hidden value. */
        fun onHiddenChanged(hiddenCount: Int) {}

        /** Called when the number of items in the loaded folder changed. */
        fun onFolderCountChanged(count: Int) {}
    }

    // -------------------------------------------------------------------------
    // Internal state
    // -------------------------------------------------------------------------
    private var realm: Realm? = null
    /**
     * Root folder found by the last RefreshTask; it stays null when email confirmation is not
     * needed, because that path queries all albums instead.
     */
    private var folder: AlbumFolder? = null
    /**
     * Subfolders of folder; null until a RefreshTask takes the folder path, in which case
     * RebuildTask adds no folder entries.
     */
    private var folderResults: RealmResults<AlbumFolder>? = null
    /**
     * Either all albums or the albums of folder matching hiddenValue, depending on the branch
     * RefreshTask takes; null when foldersOnly is set.
     */
    private var albumResults: RealmResults<Album>? = null

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var listener: AlbumsListener? = null

    /**
     * Working list, rebuilt on the handler thread; positions passed to onItemUpdated index into
     * it, folders first and then albums.
     */
    private val items = mutableListOf<ListItem>()
    private var rootFolderId: Int = 0
    /**
     * -1 means no subfolder is excluded from folderResults.
     */
    private var childFolderId: Int = -1
    /**
     * Compared with the "hidden" field both in the album query and in countListedAlbums, so a
     * reload changes folder album counts too.
     */
    private var hiddenValue: Int = 0
    /**
     * Set by reloadWithHidden and cleared by the first items delivery that follows, so
     * onHiddenChanged fires once per reload.
     */
    private var hiddenChangePending: Boolean = false

    /**
     * The preference is read on every call, so a changed sort type takes effect at the next
     * rebuild; a stored string that matches no SortOrder constant makes valueOf throw
     * IllegalArgumentException.
     */
    private fun createAlbumComparator(): Comparator<AlbumItem> {
        val sortType = sharedPrefsHelper.getAlbumsSortType()
        return when (SortOrder.valueOf(sortType)) {
            SortOrder.NAME -> AlbumItem.NameComparator()
            SortOrder.NAME_DESC -> Collections.reverseOrder(AlbumItem.NameComparator())
            // COUNT reverses ContentCountComparator, while COUNT_DESC uses it as is; MODIFIED_DATE
            // follows the same pattern.
            SortOrder.COUNT -> Collections.reverseOrder(AlbumItem.ContentCountComparator())
            SortOrder.COUNT_DESC -> AlbumItem.ContentCountComparator()
            SortOrder.DATE -> AlbumItem.DateComparator()
            SortOrder.DATE_DESC -> AlbumItem.DateDescComparator()
            SortOrder.MODIFIED_DATE -> Collections.reverseOrder(AlbumItem.ModifiedDateComparator())
            SortOrder.MODIFIED_DATE_DESC -> AlbumItem.ModifiedDateComparator()
        }
    }

    /**
     * Only content flagged visible counts, so an album with 10 items of which 3 are hidden reports
     * 7.
     */
    private fun countVisibleContent(album: Album): Int {
        return album.content.where().equalTo("visible", true).count().toInt()
    }

    /**
     * Counts only albums whose hidden value equals the current hiddenValue.
     */
    private fun countListedAlbums(parentFolder: AlbumFolder): Int {
        return parentFolder.albums.where().equalTo("hidden", hiddenValue).count().toInt()
    }

    /**
     * An explicit cover id wins; otherwise the visible item with the latest taken_at is used, and
     * 0 when the album has no visible content.
     */
    private fun resolveCoverPhotoId(album: Album): Int {
        return if (album.coverPhotoId == null) {
            album.content.where().equalTo("visible", true).sort("taken_at", Sort.DESCENDING)
                .findFirst()?.id ?: 0
        } else {
            album.coverPhotoId!!
        }
    }

    /**
     * Same mapping as createAlbumComparator, but for FolderItem; both read the same preference, so
     * folders and albums always use one sort type.
     */
    private fun createFolderComparator(): Comparator<FolderItem> {
        val sortType = sharedPrefsHelper.getAlbumsSortType()
        return when (SortOrder.valueOf(sortType)) {
            SortOrder.NAME -> FolderItem.NameComparator()
            SortOrder.NAME_DESC -> Collections.reverseOrder(FolderItem.NameComparator())
            SortOrder.COUNT -> Collections.reverseOrder(FolderItem.ContentCountComparator())
            SortOrder.COUNT_DESC -> FolderItem.ContentCountComparator()
            SortOrder.DATE -> FolderItem.DateComparator()
            SortOrder.DATE_DESC -> FolderItem.DateDescComparator()
            SortOrder.MODIFIED_DATE -> Collections.reverseOrder(FolderItem.ModifiedDateComparator())
            SortOrder.MODIFIED_DATE_DESC -> FolderItem.ModifiedDateComparator()
        }
    }

    /**
     * Returns at most 4 ids, taken in result order from albums that have a cover id; with 6 albums
     * of which 2 have covers, the list holds 2 ids.
     */
    private fun loadCoverPhotoIds(folder: AlbumFolder): List<Int?> {
        return folder.albums.where().isNotNull("cover_photo_id").findAll()
            .take(4)
            .map { it.coverPhotoId }
    }

    /**
     * Change indices refer to positions in the collection that fired, so each changed object is
     * read straight from it and routed by its type.
     */
    private fun applyChangeSet(collection: OrderedRealmCollection<*>, changeSet: OrderedCollectionChangeSet) {
        // Insertions or deletions need a full rebuild; plain changes update single items
        if (changeSet.deletions.isNotEmpty() || changeSet.insertions.isNotEmpty()) {
            handler?.post(RebuildTask())
            return
        }
        // Reached only when nothing was inserted or deleted, so the indices still match the
        // current collection.
        for (id in changeSet.changes) {
            val obj = collection[id]
            when (obj) {
                is Album -> updateAlbumItem(obj)
                is AlbumFolder -> updateFolderItem(obj)
            }
        }
    }

    /**
     * The pending flag is checked after onItemsChanged, so the listener sees the rebuilt list
     * before onHiddenChanged, which receives hiddenValue.
     */
    private fun notifyListenerItems(list: List<ListItem>) {
        listener?.onItemsChanged(list)
        if (hiddenChangePending) {
            hiddenChangePending = false
            listener?.onHiddenChanged(hiddenValue)
        }
    }

    /**
     * Looks up the entry by album id among album entries; a new AlbumItem replaces the old one
     * only when something shown differs, and the search stops after that replacement.
     */
    private fun updateAlbumItem(album: Album) {
        for (i in items.indices) {
            val item = items[i]
            if (item.isAlbum && item.albumItem!!.id == album.id) {
                // update album item
                if (item.albumItem!!.name != album.name ||
                    item.albumItem!!.count != countVisibleContent(album)
                ) {
                    val newItem = createAlbumItem(album)
                    items[i].albumItem = newItem
                    notifyItemChanged(i)
                    return
                } else {
                    // The name and visible count matched, so the parent folder and the stored
                    // cover id are checked; a missing parent also forces the entry to be
                    // recreated.
                    val parentFolder = album.parentFolder.first(null)
                    if (parentFolder == null ||
                        item.albumItem!!.parentFolderId != parentFolder.id ||
                        item.albumItem!!.coverPhotoId != album.coverPhotoId
                    ) {
                        val newItem = createAlbumItem(album)
                        items[i].albumItem = newItem
                        notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * Same lookup as updateAlbumItem, but for folder entries; the cover ids are loaded once and
     * reused for the new item, so the query does not run twice.
     */
    private fun updateFolderItem(folder: AlbumFolder) {
        for (i in items.indices) {
            val item = items[i]
            if (!item.isAlbum && item.folderItem!!.id == folder.id) {
                val coverPhotoIds = loadCoverPhotoIds(folder)
                if (item.folderItem!!.name != folder.name ||
                    item.folderItem!!.folderCount != folder.folders.size ||
                    item.folderItem!!.albumCount != countListedAlbums(folder) ||
                    item.folderItem!!.contentCount != folder.contentCount ||
                    item.folderItem!!.coverPhotoIds != coverPhotoIds
                ) {
                    val newItem = createFolderItem(folder, coverPhotoIds)
                    items[i].folderItem = newItem
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * Copies the values the list shows into a detached AlbumItem, so the listener never reads
     * Realm objects off the handler thread.
     */
    private fun createAlbumItem(album: Album): AlbumItem {
        val item = AlbumItem(album.id, album.name)
        item.createdAt = DateUtils.formatDate(album.createdAt)
        item.count = countVisibleContent(album)
        item.coverPhotoId = resolveCoverPhotoId(album)
        item.modifiedAt = album.modifiedAt
        item.minTakenAt = album.minContentTakenAt
        item.maxTakenAt = album.maxContentTakenAt
        // Without a parent folder, parentFolderId keeps whatever default AlbumItem gives it.
        if (album.parentFolder.isNotEmpty()) {
            item.parentFolderId = album.parentFolder.first()!!.id
        }
        return item
    }

    /**
     * When coverPhotoIds is null, they are queried here; updateFolderItem passes the list it
     * already loaded.
     */
    private fun createFolderItem(
        folder: AlbumFolder,
        coverPhotoIds: List<Int?>? = null
    ): FolderItem {
        val item = FolderItem(folder.id, folder.name)
        item.albumCount = countListedAlbums(folder)
        item.folderCount = folder.folders.size
        item.contentCount = folder.contentCount
        item.coverPhotoIds = coverPhotoIds ?: loadCoverPhotoIds(folder)
        item.modifiedAt = folder.modifiedAt
        item.minTakenAt = folder.minContentTakenAt
        item.maxTakenAt = folder.maxContentTakenAt
        return item
    }

    /**
     * Same as the longer start, with albums included and no subfolder excluded.
     */
    fun start(listener: AlbumsListener, rootFolderId: Int) {
        start(listener, rootFolderId, false, -1)
    }

    fun start(listener: AlbumsListener, rootFolderId: Int,
              foldersOnly: Boolean, childFolderId: Int
    ) {
        // These fields are read later by tasks on the new thread, so they are set before that
        // thread starts.
        this.listener = listener
        this.rootFolderId = rootFolderId
        this.childFolderId = childFolderId
        // Realm change listeners need a Looper thread, and a Realm instance may only be used on
        // the thread that opened it, which is why all Realm work is queued on this handler.
        val thread = HandlerThread("AlbumsProcessor")
        handlerThread = thread
        thread.start()
        val h = Handler(thread.looper)
        handler = h
        h.post(RefreshTask(foldersOnly))
    }

    fun stop() {
        // The listener is cleared first, so deliveries already posted to BackgroundExecutor reach
        // no one; queued refresh and rebuild tasks are dropped before release is queued.
        this.listener = null
        handler?.removeCallbacksAndMessages(null)
        handler?.post(ReleaseTask())
    }

    /**
     * Reloads the albums filtered by the given hidden value.
     * Rebuilds the results queries without resetting the background thread.
     */
    fun reloadWithHidden(hiddenValue: Int) {
        // Pending tasks are cleared, including a delayed folder retry, and the old album listener
        // is removed on the handler thread before RefreshTask queries again with the new value.
        this.hiddenValue = hiddenValue
        hiddenChangePending = true
        handler?.removeCallbacksAndMessages(null)
        handler!!.post {
            // Clean up old album query listener
            albumResults?.removeAllChangeListeners()
            albumResults = null
        }
        handler!!.post(RefreshTask(foldersOnly = false))
    }

    /**
     * Indexes the working list; an index outside its current size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(index: Int): ListItem {
        return items[index]
    }

    fun requestRebuild() {
        handler?.post(RebuildTask())
    }

    /**
     * Re-runs the queries and registers the Realm listeners on the background thread.
     */
    fun requestRefresh() {
        handler?.post(RefreshTask(false))
    }

    // =========================================================================
    // Inner tasks — run exclusively on the background HandlerThread
    // =========================================================================

    private inner class RefreshTask(private val foldersOnly: Boolean) : Runnable {
        override fun run() {
            // The Realm instance is opened once on the handler thread and reused by later
            // refreshes until ReleaseTask closes it.
            if (realm == null) realm = Realm.getDefaultInstance()
            if (!configurationManager.isEmailConfirmationNeeded()) {
                // Show all albums
                albumResults = realm!!.where(Album::class.java)
                    .findAll()
                albumResults?.addChangeListener { coll, changeSet ->
                    applyChangeSet(coll, changeSet)
                }
                handler?.post(RebuildTask())
                return
            }
            folder = realm!!.where(AlbumFolder::class.java)
                .equalTo("id", rootFolderId)
                .findFirst()

            if (folder == null) {
                // Folder not in the database yet; retry after a delay
                handler?.postDelayed(RefreshTask(foldersOnly), 2000)
                return
            }

            // Subfolders of the given folder
            folderResults = if (childFolderId != -1) {
                folder!!.folders.where()
                    .notEqualTo("id", childFolderId)
                    .findAll()
            } else {
                folder!!.folders.where()
                    .findAll()
            }
            // Albums directly under the given folder
            albumResults = if (!foldersOnly) {
                folder!!.albums.where()
                    .equalTo("hidden", hiddenValue)
                    .findAll()
            } else {
                null
            }

            // Only a change to the "name" field is reported; a null change set does nothing.
            folder?.addChangeListener { folderObj: AlbumFolder, changeSet: ObjectChangeSet? ->
                if (changeSet != null && changeSet.isFieldChanged("name")) {
                    postFolderRenamed(folderObj.name)
                }
            }

            albumResults?.addChangeListener { coll, changeSet ->
                applyChangeSet(coll, changeSet)
            }

            folderResults?.addChangeListener { coll, changeSet ->
                applyChangeSet(coll, changeSet)
            }

            // Queued after the listeners are attached, so the first list is built from the same
            // results that later report changes.
            handler?.post(RebuildTask())
        }
    }

    private inner class RebuildTask : Runnable {
        override fun run() {
            // Each group is sorted on its own and folders are added first; with 2 folders and 3
            // albums, positions 0 and 1 are folders and 2 to 4 are albums.
            items.clear()

            var addedItems: List<ListItem> = emptyList()

            folderResults?.let {
                // Results that are no longer valid are skipped, leaving that group out of the
                // list.
                if (it.isValid) {
                    addedItems = it
                        .map { createFolderItem(it) }
                        .sortedWith(createFolderComparator())
                        .map { ListItem(it) }
                    items.addAll(addedItems)
                }
            }

            albumResults?.let {
                if (it.isValid) {
                    addedItems = it.map { createAlbumItem(it) }
                        .sortedWith(createAlbumComparator())
                        .map { ListItem(it) }
                    items.addAll(addedItems)
                }
            }

            // A copy of the items list is handed to another thread, so the next rebuild does not
            // change it while the listener reads it.
            postItemsChanged(items.toList())
        }
    }

    private inner class ReleaseTask : Runnable {
        override fun run() {
            folder?.removeAllChangeListeners()
            folder = null
            albumResults?.removeAllChangeListeners()
            albumResults = null
            folderResults?.removeAllChangeListeners()
            folderResults = null

            realm?.close()
            realm = null
            // Runs on the handler thread, so the current thread is the HandlerThread this task was
            // posted to.
            val current = Thread.currentThread() as HandlerThread
            // If start created a newer thread meanwhile, handlerThread points to that one, and its
            // handler and field are left untouched; the current thread still quits.
            if (handlerThread === current) {
                handler?.removeCallbacksAndMessages(null)
                handler = null
            }
            current.quit()
            current.interrupt()
            if (handlerThread === current) {
                handlerThread = null
            }
        }
    }

    /**
     * The position is captured when posted, so it refers to the list as it was when the update was
     * made.
     */
    private fun notifyItemChanged(position: Int) {
        // The listener is called on the main thread, where the screens update their views.
        BackgroundExecutor.getInstance().post {
            notifyItemUpdated(position)
        }
    }

    private fun postFolderRenamed(name: String) {
        BackgroundExecutor.getInstance().post {
            notifyFolderRenamed(name)
        }
    }

    private fun notifyFolderRenamed(name: String) {
        listener?.onFolderRenamed(name)
    }

    private fun notifyItemUpdated(position: Int) {
        listener?.onItemUpdated(position)
    }

    private fun postItemsChanged(items: List<ListItem>) {
        BackgroundExecutor.getInstance().post {
            notifyListenerItems(items)
        }
    }

    companion object {
    }
}
