/*
 * Loads Realm-backed Content for one item on a dedicated HandlerThread and streams grouped daily
 * results to subscribers on the main thread. start subscribes two BehaviorSubjects and starts the
 * worker, then posts LoadRunnable. That runnable opens a Realm on the worker and asks the subclass
 * for the item. ResultsRunnable then queries, groups and counts the contents. A Realm change
 * listener feeds in-place item updates or full reloads back through the worker. stop completes the
 * subjects and queues ReleaseRunnable, which detaches listeners, closes the Realm and quits the
 * thread, so Realm objects stay on the worker.
 */
package photo.content

import io.reactivex.subjects.BehaviorSubject
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.base.items.ContentsState
import app.gallery.list.GalleryItem
import app.preferences.RealmQueries
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.content.ContentTypeHelper
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

abstract class DailyContentLoader<T : RealmModel>(
    private val databaseService: RealmQueries,
    private val context: Context,
    private val threadName: String
) {

    /**
     * Created in start and cleared by ReleaseRunnable; a null handler is how posted runnables tell
     * that the loader has been released.
     */
    private var workerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var contentSubject: BehaviorSubject<ContentsState>? = null
    private var changeSubject: BehaviorSubject<DailyDataHolder.DailyUpdateChange>? = null

    private var realm: Realm? = null
    /**
     * The marker list from the latest grouping; change events map result indices to positions in
     * this list.
     */
    private var wrappers: List<GalleryItem>? = null
    private var results: RealmResults<Content>? = null

    /**
     * Runs on the worker thread; its results get a change listener, which Realm allows only on a
     * Looper thread such as this HandlerThread.
     */
    abstract fun buildResults(item: T): RealmResults<Content>

    /**
     * Returning null makes ResultsRunnable publish an empty ContentsState with no listener.
     */
    abstract fun createItem(realm: Realm, itemId: Int): T?

    // Position of the wrapper holding the content at [index], searched from [index] onwards; -1 if none.
    private fun findIndexOf(
            wrappers: List<GalleryItem>?,
            results: OrderedRealmCollection<Content>,
            index: Int
    ): Int {
        // Scanning from index assumes the wrapper position is never below the result index. For
        // example, result 2 inside wrappers [header, c1, c2, header, c3] is found at 4.
        val content = results[index]
        if (content != null && wrappers != null) {
            val size = wrappers.size
            for (i in index until size) {
                val wrapper = wrappers[i]
                val wrapperContent = wrapper.content
                if (wrapperContent != null && wrapperContent.id == content.id) {
                    return i
                }
            }
        }
        return -1
    }

    fun start(
        itemId: Int,
        subscriber: io.reactivex.observers.DisposableObserver<ContentsState>,
        changesSubscriber: io.reactivex.observers.DisposableObserver<DailyDataHolder.DailyUpdateChange>
    ) {
        contentSubject = BehaviorSubject.create()
        // Subscribing before the worker starts ensures the first published state has a receiver.
        contentSubject!!.subscribe(subscriber)

        changeSubject = BehaviorSubject.create()
        changeSubject!!.subscribe(changesSubscriber)

        workerThread = HandlerThread(threadName)
        workerThread!!.start()
        handler = Handler(workerThread!!.looper)
        handler!!.post(LoadRunnable(itemId))
    }

    fun stop() {
        contentSubject?.onComplete()
        changeSubject?.onComplete()
        // Clearing the queue first lets ReleaseRunnable run as soon as any runnable in progress
        // finishes, without waiting behind pending loads.
        handler?.removeCallbacksAndMessages(null)
        handler?.post(ReleaseRunnable())
    }

    private fun publishChange(change: DailyDataHolder.DailyUpdateChange) {
        // Delivered on the main-thread scheduler; the null check at delivery time drops events that
        // arrive after stop.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect { dispatchChange(change) }
    }

    private fun dispatchChange(change: DailyDataHolder.DailyUpdateChange) {
        if (changeSubject != null) {
            changeSubject!!.onNext(change)
        }
    }

    private fun publishWrapper(wrapper: ContentsState) {
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect { dispatchWrapper(wrapper) }
    }

    private fun dispatchWrapper(wrapper: ContentsState) {
        if (contentSubject != null) {
            contentSubject!!.onNext(wrapper)
        }
    }

    private inner class ResultsRunnable(
            private val item: T?
    ) : Runnable {
        override fun run() {
            val wrapper = ContentsState()

            if (item != null) {
                // The previous listener is detached before replacing results, so a reload doesn't
                // leave an old listener firing alongside the new one.
                results?.removeAllChangeListeners()
                results = buildResults(item)
                results!!
                        .addChangeListener { content, changeSet ->
                            onChangeSet(content, changeSet)
                        }
                val contents = results!!
                val groups = PhotoGrouping.groupContents(contents).getItems()
                val markers = PhotoGrouping
                        .buildDailyData(groups, context)
                        .dailyItems
                wrappers = markers
                wrapper.dailyData = groups
                wrapper.markers = markers
                // Photo and video counts are taken over the same results that were grouped, so
                // they match the published markers.
                wrapper.photoCount = databaseService.countByType(contents, ContentTypeHelper.PHOTO_TYPES)
                wrapper.videoCount = databaseService.countByType(contents, ContentTypeHelper.VIDEO_TYPES)
            }
            publishWrapper(wrapper)
        }

        // Pure modifications update the affected items in place; insertions or deletions reload everything.
        private fun onChangeSet(
            results: RealmResults<Content>,
            changeSet: OrderedCollectionChangeSet
        ) {
            // Only changes with neither insertions nor deletions keep result indices aligned with
            // wrappers; any structural change needs a full regroup.
            if ((changeSet.insertions.size == 0 &&
                        changeSet.deletions.isEmpty())) {
                val changed = changeSet.changes
                for (index in changed) {
                    val adapterIndex = findIndexOf(wrappers, results, index)
                    if (adapterIndex != -1) {
                        // The item is rebuilt from the live result and sent with its adapter
                        // position, so the view can replace a single row.
                        val galleryItem = GalleryItem.fromContent(context, results[index])
                        val change = DailyDataHolder.DailyUpdateChange(adapterIndex, galleryItem)
                        publishChange(change)
                    }
                }
            } else {
                // After release the handler is null, so change events that arrive late don't
                // schedule a reload.
                if (handler != null) {
                    val async = ResultsRunnable(item)
                    handler!!.post(async)
                }
            }
        }
    }

    private inner class ReleaseRunnable : Runnable {
        override fun run() {
            // Listeners are removed before the Realm is closed, since collections from a closed
            // Realm can't be used.
            if (results != null) {
                results!!.removeAllChangeListeners()
                results = null
            }
            if (realm != null) {
                realm!!.close()
                realm = null
            }

            handler?.removeCallbacksAndMessages(null)
            handler = null

            if (workerThread != null) {
                workerThread!!.quit()
                workerThread!!.interrupt()
                workerThread = null
            }
        }
    }

    private inner class LoadRunnable(
        private val itemId: Int
    ) : Runnable {
        override fun run() {
            // Opened on the worker so every query and listener shares this thread-confined
            // instance.
            realm = Realm.getDefaultInstance()
            if (handler != null) {
                val item = createItem(realm!!, itemId)
                handler!!.post(ResultsRunnable(item))
            }
        }
    }

}
