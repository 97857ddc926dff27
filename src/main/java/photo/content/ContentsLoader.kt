/*
 * Runs a Realm query for Content on its own HandlerThread, turns the results into grouped daily
 * gallery items and pushes them to subscribers through two BehaviorSubjects. subscribe must be
 * called first: it creates the subjects, starts the thread and posts QueryTask, which opens the
 * Realm, runs the query, registers a change listener and posts the first ResultTask. Later
 * database changes either emit single-item updates on the changes subject or post a new ResultTask
 * that rebuilds the whole list. unsubscribe completes both subjects, drops pending tasks and posts
 * StopTask, which releases the Realm and quits the thread from that same thread.
 */
package photo.content

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import app.base.items.ContentsState
import app.base.items.QueryParams
import app.gallery.list.GalleryItem
import app.preferences.RealmQueries
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.commons.database.model.Content
import com.elmera.commons.model.content.ContentTypeHelper
import executors.BackgroundExecutor
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import logging.Logger
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.observers.DisposableObserver

class ContentsLoader(
    private val databaseService: RealmQueries,
    private val context: Context
) {

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var contentsSubject: BehaviorSubject<ContentsState>? = null
    private var changesSubject: BehaviorSubject<DailyDataHolder.DailyUpdateChange>? = null

    /**
     * Opened in QueryTask and closed in StopTask, both of which run on the handler thread, so this
     * Realm is only touched from that thread.
     */
    private var realm: Realm? = null

    /**
     * The last list built by ResultTask; it stays null until the first non-empty result, and
     * findContentIndex searches it to map a changed result position to a list index.
     */
    private var contents: List<GalleryItem>? = null

    /**
     * Kept as a field so StopTask can remove the change listener registered on it.
     */
    private var results: RealmResults<Content>? = null

    /**
     * The scan starts at the result position itself, so a match is only found at a list index at
     * least that large; for example, a change at position 3 whose id sits at list index 5 returns
     * 5. It returns -1 when the content or the list is null or no id matches.
     */
    private fun findContentIndex(data: List<GalleryItem>?, results: RealmResults<Content>, start: Int): Int {
        val content = results[start]
        if (content != null && data != null) {
            for (i in start until data.size) {
                val itemContent = data[i].content
                if (itemContent != null && itemContent.id == content.id) {
                    return i
                }
            }
        }
        return -1
    }

    fun subscribe(queryParams: QueryParams, subscriber: DisposableObserver<ContentsState>, changesSubscriber: DisposableObserver<DailyDataHolder.DailyUpdateChange>) {
        this.contentsSubject = BehaviorSubject.create()
        this.contentsSubject?.subscribe(subscriber)

        this.changesSubject = BehaviorSubject.create()
        this.changesSubject?.subscribe(changesSubscriber)

        handlerThread = HandlerThread("QueriedContentProcessor")
        handlerThread?.start()

        // The looper is only available after start(), so the thread must be started before this
        // line.
        handler = Handler(handlerThread?.looper!!)
        handler?.post(QueryTask(queryParams))
    }

    fun unsubscribe() {
        this.contentsSubject?.onComplete()
        this.changesSubject?.onComplete()
        // Clearing queued callbacks first means a pending QueryTask or ResultTask is dropped and
        // StopTask is the next task to run.
        handler?.removeCallbacksAndMessages(null)
        handler?.post(StopTask())
    }

    /**
     * Delivery is posted to the main thread, so subscribers (the screen's views) never run on the query thread.
     */
    private fun emitChange(change: DailyDataHolder.DailyUpdateChange) {
        BackgroundExecutor.getInstance().post {
            changesSubject?.onNext(change)
        }
    }

    private fun emitContent(contentsState: ContentsState) {
        BackgroundExecutor.getInstance().post {
            contentsSubject?.onNext(contentsState)
        }
    }

    private inner class ResultTask(private val results: RealmResults<Content>, private val queryParams: QueryParams, private val partial: Boolean) : Runnable {

        override fun run() {
            val contentsState = ContentsState()
            // The first load and any reload of more than 1000 results are flagged as loading; with
            // empty results the state is emitted carrying only this flag.
            contentsState.isLoading = partial

            if (results.isNotEmpty()) {
                val dailyData = PhotoGrouping.groupFilteredContents(results, queryParams.filterIds).getItems()
                contents = PhotoGrouping.buildDailyData(dailyData, context).dailyItems
                contentsState.dailyData = dailyData
                contentsState.markers = contents
                // Without filter ids, photo and video counts come from all results; with filters,
                // only pageCount, the number of grouped entries, is set.
                if (queryParams.filterIds.isNullOrEmpty()) {
                    contentsState.photoCount = databaseService.countByType(results, ContentTypeHelper.PHOTO_TYPES)
                    contentsState.videoCount = databaseService.countByType(results, ContentTypeHelper.VIDEO_TYPES)
                } else {
                    contentsState.pageCount = dailyData.size
                }
            }
            emitContent(contentsState)
        }
    }

    private inner class QueryTask(private val queryParams: QueryParams) : Runnable {

        override fun run() {
            Logger.instance.log("Start processor: QueriedContentProcessor")

            realm = Realm.getDefaultInstance()

            val query: RealmQuery<Content> = realm!!.where(Content::class.java)
            queryParams.applyTo(query)
            query.sort("taken_at", Sort.DESCENDING)

            results = query.findAll()

            if (results!!.isEmpty()) {
                Logger.instance.log("Failed to load content for the query: $queryParams")
            }

            // Realm delivers these callbacks on the looper thread that registered them, so the
            // tasks posted here run on the same handler thread.
            results!!.addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<Content>> { collection, changeSet ->
                val insertions = changeSet!!.insertions

                // Pure modifications update single items; insertions or deletions reload the whole list
                if (insertions.isEmpty() && changeSet.deletions.isEmpty()) {
                    val modifications = changeSet.changes
                    for (i in modifications.indices) {
                        val position = modifications[i]
                        val index = findContentIndex(contents, collection, position)
                        if (index != -1) {
                            val item = GalleryItem.fromContent(context, collection[position])
                            emitChange(DailyDataHolder.DailyUpdateChange(index, item))
                        }
                    }
                } else {
                    // A reload of 1500 results is flagged partial; one of 1000 or fewer is not.
                    val partial = collection.size > 1000
                    handler?.post(ResultTask(collection, queryParams, partial))
                }
            })

            handler?.post(ResultTask(results!!, queryParams, true))
        }
    }

    private inner class StopTask : Runnable {
        override fun run() {
            Logger.instance.log("Stop processor: QueriedContentProcessor")
            // The listener is removed before the Realm is closed, so no callback arrives for a
            // closed instance.
            results?.removeAllChangeListeners()
            results = null
            realm?.close()
            realm = null

            handler?.removeCallbacksAndMessages(null)
            handler = null
            handlerThread?.quit()
            handlerThread?.interrupt()
            handlerThread = null
        }
    }
}
