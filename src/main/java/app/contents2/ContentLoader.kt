package app.contents2

import android.os.Handler
import android.os.HandlerThread
import com.elmera.commons.database.model.Content
import app.base.items.ContentItem
import app.util.CurrentUser
import executors.BackgroundExecutor
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/* *
 * Helper class to query and build the RecentlyDeleted list.
 */
class ContentLoader {

    private lateinit var handlerThread: HandlerThread
    private lateinit var handler: Handler
    private lateinit var realm: Realm
    private lateinit var contents: RealmResults<Content>
    private var listener: RecentlyDeletedListener<List<ContentItem>>? = null


    /* Constructs the query for fetching the deleted content */
    private fun queryContents(): RealmResults<Content> {
        // Runs on the handler thread, since the Realm opened there is only usable from that
        // thread. Keeps the results in a field so the change listener added later stays attached
        // to this same query.
        contents = realm.where(Content::class.java).equalTo("user_id", CurrentUser.userId)
                .isNotNull("deleted_at").sort("deleted_at", Sort.DESCENDING).findAll()
        return contents
    }

    /* Initializes the processing thread and starts the loading */
    private fun startLoading(listener: RecentlyDeletedListener<List<ContentItem>>) {
        this.listener = listener
        handlerThread = HandlerThread(TAG)
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        // Posted first so the Realm exists before any queued load task runs; the handler runs
        // tasks in post order.
        handler.post(InitRealmTask())

    }

    /* Run the query asynchronously and notify the listener on change */
    fun load(listener: RecentlyDeletedListener<List<ContentItem>>) {
        startLoading(listener)
        // Queued after InitRealmTask on the same looper, so the query never sees an uninitialised
        // Realm.
        handler.post(LoadContentsTask())
    }

    /* Cleanup the queued tasks and stop the incoming updates */
    fun release() {
        // Jumps ahead of pending load and change tasks so the Realm closes and the thread quits
        // before they can run.
        handler.postAtFrontOfQueue(ReleaseTask())
        // Cleared at once on the caller's thread, so deliveries already queued on the main thread
        // drop their results.
        listener = null
    }

    private fun notifyItemChanged(position: Int) {
        BackgroundExecutor.getInstance().post({ deliverItemChanged(position) })
    }

    private fun deliverItemChanged(position: Int) {
        // Delivered on the main thread, where the screen updates its views, so the listener may already
        // be cleared.
        if (listener != null) listener!!.onItemChanged(position)
    }

    private fun notifyItemsLoaded(items: List<ContentItem>) {
        BackgroundExecutor.getInstance().post({ deliverItemsLoaded(items) })
    }

    private fun deliverItemsLoaded(items: List<ContentItem>) {
        if (listener != null) listener!!.onItemsLoaded(items)
    }

    companion object {

        private val TAG = ContentLoader::class.java.simpleName
    }


    private inner class ReleaseTask : Runnable {
        override fun run() {
            realm.close()
            handlerThread.quit()
            handlerThread.interrupt()
        }
    }


    private inner class InitRealmTask : Runnable {
        override fun run() {
            realm = Realm.getDefaultInstance()
        }
    }


    private inner class LoadContentsTask : Runnable {
        override fun run() {
            handler.post(ContentsChangeTask(queryContents()))
        }
    }


    private inner class ContentsChangeTask internal constructor(private val items: RealmResults<Content>) : Runnable {

        override fun run() {
            processResults(items)
        }

        private fun processResults(list: List<Content>) {
            val items = ArrayList<ContentItem>()
            // With an empty result no change listener is added, so later inserts are not reported
            // by this query.
            if (!list.isEmpty()) {
                for (content in list) {
                    items.add(ContentItem(content))
                }
                contents.addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<Content>> { _, changeSet -> onChangeSet(changeSet) })
            }
            notifyItemsLoaded(items)

        }

        private fun onChangeSet(changeSet: OrderedCollectionChangeSet) {
            // Pure modifications keep the positions stable and are reported one index at a time;
            // any insert or delete reruns the whole query.
            if (changeSet.insertions.isEmpty() && changeSet.deletions.isEmpty()) {
                for (i in changeSet.changes) {
                    notifyItemChanged(i)
                }
                return
            }
            // Re-querying replaces the contents field and adds a listener to the new results; the
            // old results drop their listeners first.
            contents.removeAllChangeListeners()
            handler.post(LoadContentsTask())
        }
    }
}
