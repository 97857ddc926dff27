/*
 * Loads visible Content rows for the configured users from Realm on a dedicated HandlerThread,
 * groups them into daily gallery items, and pushes a ContentsState plus per-item DailyUpdateChange
 * updates to RxJava observers. start must run before subscribe, because subscribe posts to the
 * handler that start creates, and all Realm access goes through that handler's looper. Loading and
 * processing run as chained posted tasks, and a Realm change with insertions or deletions
 * re-enters the load step. stop completes both subjects and queues the Realm release ahead of
 * other pending tasks.
 */
package app.content

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.base.items.ContentsState
import app.gallery.list.GalleryItem
import app.preferences.PreferenceStore
import executors.BackgroundExecutor
import io.reactivex.subjects.PublishSubject
import com.elmera.app.ui.main.photos.holder.DailyDataHolder.DailyUpdateChange
import com.elmera.commons.database.model.AlbumContent
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.content.ContentTypeHelper
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import queries.whereIn
import photo.content.PhotoGrouping
import io.reactivex.observers.DisposableObserver

class SelectContentProcessor(
    private val context: Context,
    private val sharedPrefsHelper: PreferenceStore
) {

    private lateinit var handler: Handler
    private lateinit var handlerThread: HandlerThread
    /**
     * Opened and closed only by tasks posted to handlerThread, since a Realm instance is bound to
     * the thread that opened it.
     */
    private lateinit var realm: Realm
    private var contentSubject: PublishSubject<ContentsState>? = null
    /**
     * Live results of the latest query, kept as a field so its change listener stays attached and
     * can be removed before the next query replaces it.
     */
    private lateinit var contents: RealmResults<Content>
    private var changesSubject: PublishSubject<DailyUpdateChange>? = null

    /**
     * Read once when the processor is built, so later preference changes don't alter the query.
     */
    private val usersToDisplay = sharedPrefsHelper.usersToDisplay

    /**
     * Gallery items from the last processing pass; Realm change positions are mapped onto indices
     * in this list.
     */
    private var items: List<GalleryItem>? = null

    @Suppress("CheckResult")
    fun start() {
        handlerThread = HandlerThread("SelectContentProcessor")
        handlerThread.start()
        handler = Handler(handlerThread.looper)

        handler.post(InitRealmTask())
    }

    @Suppress("CheckResult")
    fun subscribe(
        subscriber: DisposableObserver<ContentsState>,
        changesSubscriber: DisposableObserver<DailyUpdateChange>
    ) {

        // Fresh subjects per subscribe, so an observer only sees emissions made after it
        // subscribed.
        contentSubject = PublishSubject.create()
        contentSubject!!.subscribe(subscriber)

        changesSubject = PublishSubject.create()
        changesSubject!!.subscribe(changesSubscriber)

        handler.post(LoadContentsTask())
    }

    fun stop() {
        contentSubject?.onComplete()
        contentSubject = null

        changesSubject?.onComplete()
        changesSubject = null

        // Front of the queue so release runs before pending load or process tasks; quitting the
        // looper then drops whatever is still queued.
        handler.postAtFrontOfQueue(ReleaseRealmTask())
    }

    private inner class InitRealmTask : Runnable {
        override fun run() {
            realm = Realm.getDefaultInstance()
        }
    }

    private inner class ReleaseRealmTask : Runnable {
        override fun run() {
            realm.close()
            handlerThread.quit()
            handlerThread.interrupt()
        }
    }

    private inner class LoadContentsTask : Runnable {
        override fun run() {
            val contents = queryContents()
            handler.post(ProcessContentsTask(contents))
        }
    }

    private inner class ProcessContentsTask(private val items: List<Content>) : Runnable {
        override fun run() {
            processItems(items)
        }

        private fun processItems(contents: List<Content>) {
            val contentWrapper = ContentsState()
            // Each processing pass replaces the listener on the current results, so only one is
            // registered at a time.
            this@SelectContentProcessor.contents.removeAllChangeListeners()
            this@SelectContentProcessor.contents.addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<Content>> { content, changeSet ->
                if (changeSet.insertions.size == 0 && changeSet.deletions.size == 0) {
                    for (change in changeSet.changes) {
                        val galleryIndex =
                            findContentIndex(this@SelectContentProcessor.items, content, change)
                        // -1 means the changed row isn't among the displayed items, so no update
                        // is sent.
                        if (galleryIndex != -1) {
                            val contentRealmObject = content[change]
                            val galleryItem =
                                GalleryItem.fromContent(context, contentRealmObject)
                            dispatchChange(DailyUpdateChange(galleryIndex, galleryItem))
                        }
                    }
                } else {
                    // Blow it all away
                    handler.post(LoadContentsTask())
                }
            })
            // With no contents, a default ContentsState is still dispatched.
            if (contents.isNotEmpty()) {
                contentWrapper.run {
                    val contentItems = PhotoGrouping.groupContents(contents).getItems()
                    val dailyData = PhotoGrouping.buildDailyData(contentItems, context)
                    this@SelectContentProcessor.items = dailyData.dailyItems

                    var photoCount = 0
                    var videoCount = 0
                    contentItems.forEach {
                        // Any type that isn't a photo counts as a video; types photo, photo, video
                        // give photoCount 2 and videoCount 1.
                        if (ContentTypeHelper.isPhoto(it.type.toInt())) {
                            photoCount++
                        } else {
                            videoCount++
                        }
                    }

                    this.photoCount = photoCount
                    this.videoCount = videoCount
                    this.dailyData = contentItems
                    markers = this@SelectContentProcessor.items
                }
            }

            dispatchContentWrapper(contentWrapper)
        }
    }

    private fun dispatchChange(change: DailyUpdateChange) {
        // changesSubject is read when the posted block runs, so updates still queued after stop
        // find null and are dropped.
        BackgroundExecutor.getInstance().post {
            changesSubject?.onNext(change)
        }
    }

    /**
     * Linear scan by id returning the first matching gallery index, or -1 when the row, the item
     * list or a match is missing.
     */
    private fun findContentIndex(
        items: List<GalleryItem>?,
        contents: RealmResults<Content>,
        changedContentIndex: Int
    ): Int {
        var galleryIndex = -1
        val changedContent = contents[changedContentIndex]
        if (changedContent != null && items != null) {
            for ((itemIndex, item) in items.withIndex()) {
                if (item.content?.id == changedContent.id) {
                    galleryIndex = itemIndex
                    break
                }
            }
        }
        return galleryIndex
    }

    private fun dispatchContentWrapper(contentDailyWrapper: ContentsState) {
        BackgroundExecutor.getInstance().post {
            contentSubject?.onNext(contentDailyWrapper)
        }
    }

    private fun queryContents(): List<Content> {
        val realmInstance = realm
        val query = realmInstance.where(Content::class.java)
            .equalTo("visible", true)
            .sort("taken_at", Sort.DESCENDING)

        // Listeners on the previous results are detached before the field is replaced, so stale
        // results stop triggering updates.
        if (::contents.isInitialized) contents.removeAllChangeListeners()
        contents = query.whereIn("user_id", usersToDisplay).findAll()
        var listOfContent = contents.toMutableList()

        // Rows with ids 1, 2, 3 and AlbumContent contentIds {2} leave 1 and 3, still in taken_at
        // descending order.
        if (shouldExcludeAlbumContent()) {
            val albumContentIdsToFilter = findAlbumContentIds(realmInstance)
            val filteredList = mutableListOf<Content>()
            for (content in listOfContent) {
                if (!albumContentIdsToFilter.contains(content.id)) {
                    filteredList.add(content)
                }
            }
            listOfContent = filteredList
        }
        return listOfContent
    }

    private fun shouldExcludeAlbumContent(): Boolean {
        return sharedPrefsHelper.isAlbumHideAdded
    }

    private fun findAlbumContentIds(realm: Realm): HashSet<Int> {
        return realm.where(AlbumContent::class.java)
            .findAll()
            .map { it.contentId }
            .toHashSet()
    }

    companion object
}
