/*
 * Runs a Realm query for visible content of the users to display on its own handler thread. It
 * turns the results into a flat list of group headers, items and an optional footer, and passes
 * that list to a listener through BackgroundExecutor.mainThread(). It keeps a map from content id
 * to list position so that plain item changes can be sent one by one instead of rebuilding the
 * whole list. start creates the thread and posts the query task; stop drops the listener and posts
 * the release task to the same thread, so the Realm is opened and closed on that thread.
 */
package app.contents

import android.os.Handler
import android.os.HandlerThread
import android.util.SparseIntArray
import app.base.items.ContentItem
import app.preferences.PreferenceStore
import executors.BackgroundExecutor
import com.elmera.commons.database.model.Content
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import queries.whereIn
import person.ContentRepository
import person.ContentRepository.ContentGrouping

class RecentContentProcessor(
        private val sharedPrefsHelper: PreferenceStore
) {

    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    /**
     * Opened and closed only on handlerThread, by the two tasks below.
     */
    private var realm: Realm? = null

    private var contents: RealmResults<Content>? = null
    private var listener: ContentListListener? = null


    private fun RealmResults<Content>.postChanges(changes: IntArray, positions: SparseIntArray) {
        changes.forEach { index ->
            get(index)?.let { content ->
                val position = positions[content.id]
                val contentItem = ContentItem(content)
                // The ContentItem is built here on the handler thread, and only that item, not the
                // Realm result, is passed to the scheduled callback.
                BackgroundExecutor.mainThread().scheduleDirect {
                    notifyItemChanged(position, contentItem)
                }
            }
        }
    }

    private fun buildPositions(): SparseIntArray {
        val contentGrouping = ContentRepository.buildGroups(realm, contents, false)
        var position = 0
        val contentIdToPos = SparseIntArray()
        val dataList = arrayListOf<ContentListItem>()
        val contentList = arrayListOf<ContentItem>()
        val idList = arrayListOf<Int>()
        contentGrouping.groups.forEach { group ->
            if (group.contents.isNotEmpty()) {
                // Each non-empty group is preceded by a header item
                dataList.add(ContentListItem(ContentRepository.computeStats(group.contents)))
                position++

                for ((i, item) in group.contents.withIndex()) {
                    val contentItem = ContentItem(item)
                    contentList.add(contentItem)
                    dataList.add(ContentListItem(contentItem))
                    idList.add(item.id)

                    // Worked example: a group of two items followed by a group of three gives
                    // header 0, items 1 and 2, header 3, then items 4, 5 and 6. position already
                    // counts the header when i is added.
                    contentIdToPos.append(item.id, i + position)
                }
                position += group.contents.size
            }
        }
        if (contentGrouping.isFull) {
            // An item built with no arguments is added at the end when the grouping reports that
            // it is full.
            dataList.add(ContentListItem())
        }
        BackgroundExecutor.mainThread().scheduleDirect {
            notifyDataChanged(contentList, dataList, contentGrouping)
        }

        return contentIdToPos
    }

    fun start(listener: ContentListListener) {
        this.listener = listener

        handlerThread = HandlerThread("RecentContentProcessor")
        handlerThread!!.start()
        handler = Handler(handlerThread!!.looper)
        handler!!.post(ContentQueryTask())
    }

    fun stop() {
        listener = null
        // Posting the release instead of running it here keeps Realm teardown on its own thread,
        // after any queued query task. Calling stop before start only clears the listener.
        handler?.post(ReleaseTask())
    }

    private fun notifyItemChanged(position: Int, item: ContentItem) {

        listener?.onContentChanged(position, item)
    }

    private fun notifyDataChanged(dataList: ArrayList<ContentItem>, items: ArrayList<ContentListItem>, recents: ContentGrouping) {

        listener?.onContentsLoaded(dataList, items, recents.photoCount, recents.otherCount)
    }

    private inner class ContentQueryTask : Runnable {

        override fun run() {
            realm = Realm.getDefaultInstance()
            val userToDisplay = sharedPrefsHelper.getUsersToDisplay()


            // findAllAsync needs a looper thread, which handlerThread provides. Results are sorted
            // newest stored_at first and limited to 3000 rows.
            contents = realm!!.where(Content::class.java).whereIn("user_id", userToDisplay)
                    .equalTo("visible", true)
                    .sort("stored_at", Sort.DESCENDING)
                    .limit(3000)
                    .findAllAsync()

            var contentIdPositions = buildPositions()
            // Insertions and deletions shift positions, so they are rebuilt; plain changes are posted per item
            contents?.addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<Content>> { newList, changeSet ->
                when {
                    // The INITIAL change set arrives once the async query finishes, so positions
                    // are rebuilt from the loaded results.
                    changeSet.state == OrderedCollectionChangeSet.State.INITIAL -> contentIdPositions = buildPositions()
                    changeSet.insertions.isNotEmpty() -> contentIdPositions = buildPositions()
                    changeSet.deletions.isNotEmpty() -> contentIdPositions = buildPositions()
                    else -> newList.postChanges(changeSet.changes, contentIdPositions)
                }
            })
        }
    }

    private inner class ReleaseTask : Runnable {

        override fun run() {
            contents?.removeAllChangeListeners()
            realm?.close()
            handlerThread?.quit()
            handlerThread?.interrupt()
        }
    }
}
