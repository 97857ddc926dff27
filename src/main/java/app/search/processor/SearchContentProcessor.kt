/*
 * Runs searches over the local Realm database of photos and videos on one background HandlerThread
 * and reports the results to a SearchListener. start() creates the thread and queues StartTask,
 * which opens the Realm and loads the located content; every later public call only posts a
 * Runnable, so it does nothing before start() or after StopTask has run. The Realm and the live
 * results (contentWithLocation, tagsContent, content) are used only by tasks on that thread.
 * Results go out through the notify methods, which hand them to BackgroundExecutor. stop() clears
 * the queue and posts StopTask, which closes the Realm and ends the thread unless start() was
 * called again in between.
 */
package app.search.processor

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.text.TextUtils
import app.preferences.PreferenceStore
import app.config.UserStatus
import app.util.LocaleUtils
import app.util.LocationResolver
import app.base.items.ContentsState
import app.base.items.ContentItem
import app.base.items.QueryParams
import app.gallery.list.GalleryItem
import com.elmera.android.R
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.Camera
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.ContentLocation
import com.elmera.commons.database.model.Location
import com.elmera.commons.database.model.Person
import com.elmera.commons.database.model.SearchEvent
import com.elmera.commons.database.model.Tag
import com.elmera.commons.database.model.TagContent
import com.elmera.commons.database.model.Translation
import com.elmera.commons.model.content.ContentTypeHelper
import queries.whereIn
import photo.content.PhotoGrouping
import io.realm.Case
import io.realm.OrderedCollectionChangeSet
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import logging.Logger
import text.appendPart
import executors.BackgroundExecutor
import java.util.Calendar
import java.util.Locale

/**
 * The preferences supply the displayed users once, at construction.
 * configurationManager.isRestricted chooses between the two location search paths, and isEnabled
 * gates caption search.
 */
class SearchContentProcessor(
    private val context: Context,
    private val sharedPrefsHelper: PreferenceStore,
    private val configurationManager: UserStatus) {

    private companion object

    /**
     * Opened by StartTask on the handler thread. Realm instances are bound to the thread that
     * opened them, so every query and change listener here must run on that same thread, after
     * StartTask.
     */
    private lateinit var realm: Realm

    /**
     * Lets StopTask close only a Realm that StartTask really opened. stop() can remove a queued
     * StartTask before it runs, and then the lateinit realm was never assigned, so closing it
     * would throw.
     */
    @Volatile
    private var realmOpened = false

    /**
     * Live results, assigned once for each StartTask. Location searches narrow them by location id
     * in findContentIdsByLocation, so content inserted later is picked up without a reload.
     */
    private lateinit var contentWithLocation: RealmResults<Content>

    /**
     * Managed TagContent results with one row per tag_id, replaced on each NotifyTagsTask. The old
     * results lose their listener before the new ones are assigned.
     */
    private lateinit var tagsContent: RealmResults<TagContent>
    /**
     * An unmanaged copy of tagsContent. Its indices match the result set as it was before the next
     * change, which is what the deletion indices in a change set refer to.
     */
    private lateinit var unManagedTagsContent: List<TagContent>

    /**
     * The result of the latest ContentQueryTask, read by DailyContentTask. Only the newest
     * instance carries a change listener.
     */
    private lateinit var content: RealmResults<Content>

    /**
     * Set by start() and cleared by stop(). The notify callbacks read it when they run, not when
     * they are posted, so a result posted before stop() is dropped if it is delivered after it.
     */
    private var listener: SearchListener? = null

    /**
     * Created by start(). Cleared only by StopTask, under the processor's lock.
     */
    private var handlerThread: HandlerThread? = null
    /**
     * Bound to handlerThread's looper, so posted tasks run one at a time in posting order. It is
     * null before start() and after teardown, which turns every handler?. call into a no-op.
     */
    private var handler: Handler? = null

    // Tokens that tag posted tasks, so that only tasks of one kind are removed from the queue
    private val queryToken = Any()
    private val dailyToken = Any()

    // Search items used by the latest ContentQueryTask, read by DailyContentTask on the handler thread
    private var queryItems: List<DisplayItem> = emptyList()

    /**
     * The list handed out by getSearchItems. Tasks never read it directly; they read
     * searchItemsSafe.
     */
    private val searchItems = ArrayList<DisplayItem>()
    /**
     * Each read builds a new ArrayList. A task therefore keeps the items as they were when it read
     * them, and later edits to searchItems do not change them.
     */
    private val searchItemsSafe: List<DisplayItem>
        get() = ArrayList(searchItems)

    /**
     * Read once, so a later change to the preference is not seen by this instance. Every Content
     * query here restricts user_id to these users through whereIn.
     */
    private val usersToDisplay = sharedPrefsHelper.usersToDisplay
    /**
     * Resolved once and passed to DateParser. buildDateItem uses Locale.getDefault() instead.
     */
    private val locale = LocaleUtils.getLocale(context)

    /**
     * Load visible content of the displayed users that has a location.
     */
    private fun loadContentWithLocation() {
        // A row passes only if location_id is both non-null and not 0. A row with location 0 is
        // left out just like a row with no location.
        contentWithLocation = realm
            .where(Content::class.java)
            .equalTo("visible", true)
            .whereIn("user_id", usersToDisplay)
            .notEqualTo("location_id", 0L)
            .isNotNull("location_id")
            .findAll()
    }

    /**
     * Pending query tasks are removed before posting, so only the latest query runs. Other
     * queued tasks, such as a queued StartTask or refresh, are kept.
     */
    fun submitQuery(query: String) {
        // Cancel previous (user has to see only the last results)
        handler?.removeCallbacksAndMessages(queryToken)

        // Add search task
        handler?.postAtTime(SubmitQueryTask(query), queryToken, SystemClock.uptimeMillis())
    }

    /**
     * The first task queued by start(). Every other task relies on the realm and
     * contentWithLocation it sets up, and the single looper runs it before any task posted after
     * it.
     */
    private inner class StartTask: Runnable {
        override fun run() {
            Logger.log("Start processor: SearchContentProcessor, thread=${handlerThread?.threadId}")

            // getDefaultInstance is called on the handler thread so that the instance belongs to
            // the thread that runs all later queries.
            realm = Realm.getDefaultInstance()
            realmOpened = true

            loadContentWithLocation()
        }
    }

    /**
     * Runs last in the queue that stop() leaves behind. It always closes the Realm if it was
     * opened, but it tears the thread down only if no start() has happened since.
     */
    private inner class StopTask: Runnable {
        override fun run() {
            Logger.log("Stop processor: SearchContentProcessor, thread=${handlerThread?.threadId}")

            // Close Realm, if StartTask opened it
            if (realmOpened) {
                // If start() came after stop(), the StartTask queued by that start() runs after
                // this task and opens a new instance.
                realm.close()
                realmOpened = false
            }

            // This uses the same monitor as the @Synchronized start() and stop(), so checking the
            // listener and tearing down cannot interleave with a concurrent start() that reuses
            // this thread.
            synchronized(this@SearchContentProcessor) {
                // A start() since the matching stop() keeps the thread and its queued StartTask.
                if (listener != null) return

                // Clear tasks
                handler?.removeCallbacksAndMessages(null)
                // Once this is null, calls from other threads post nothing. The next start()
                // builds a new thread and handler.
                handler = null

                handlerThread?.apply {
                    // quit() ends the looper after the current message, and interrupt() also
                    // breaks any blocking wait on the thread.
                    this.quit()
                    this.interrupt()
                }
                handlerThread = null
            }
        }
    }

    /**
     * Runs every searcher for the free-text query, merges the items and sorts them with
     * DisplayItem.SortComparator. It reports the list through onSearchResults. Each searcher
     * applies its own minimum query length, so a short query can still get album, camera or people
     * hits.
     */
    private inner class SubmitQueryTask(private val query: String): Runnable {
        override fun run() {
            Logger.log("Run search for query: $query")

            // The searchers run in a fixed order. sortWith is stable, so items that the comparator
            // ranks as equal keep this order.
            val result = ArrayList<DisplayItem>()

            // Search for dates
            result.addAll(searchDates(query))

            // Search for locations
            result.addAll(searchLocations(query))

            // Search for people
            result.addAll(searchPeople(query))

            // Search for cameras
            result.addAll(searchCameras(query))

            // Search for albums
            result.addAll(searchAlbums(query))

            // Search for tags
            result.addAll(searchTags(query))

            // Search for events
            result.addAll(searchEvents(query))

            // Search for filenames
            result.addAll(searchFilenames(query))

            // Search for content type
            result.addAll(searchContentTypes(query))

            // Search for caption
            result.addAll(searchCaptions(query))

            // An empty result is still sorted and delivered, so the listener can clear its earlier
            // results.
            Logger.log("Total items found: ${result.size}")

            // Sort result items
            result.sortWith(DisplayItem.SortComparator())

            // Display these items
            notifySearchResults(result)
        }
    }

    /**
     * Posted without queryToken, so a later submitQuery does not cancel it. Only stop() removes
     * it.
     */
    fun searchWith(searchQuery: SearchQuery) {
        handler?.post(SearchQueryTask(searchQuery))
    }

    /**
     * Resolves one saved search back into a single item. It runs the searcher that matches the
     * type's string resource and keeps only the first hit.
     */
    private inner class SearchQueryTask(private val searchQuery: SearchQuery): Runnable {
        override fun run() {
            val type = this.searchQuery.type
            val query = this.searchQuery.query
            // The event, filename, caption and content-type types fall to the else branch, so they
            // yield null and nothing is reported.
            val item: DisplayItem? = when (type) {
                R.string.browse_search_camera ->
                    searchCameras(query).firstOrNull()
                R.string.browse_search_album ->
                    searchAlbums(query).firstOrNull()
                R.string.browse_search_tag ->
                    searchTags(query).firstOrNull()
                R.string.browse_search_date ->
                    searchDates(query).firstOrNull()
                R.string.browse_search_location ->
                    findLocationItem(this.searchQuery)
                R.string.browse_search_people ->
                    searchPeople(query).firstOrNull()
                else ->
                    null
            }
            // When nothing is found, no callback is made at all. The listener gets no empty
            // answer.
            if (item != null) {
                // Return found query
                notifySearchItem(item)
            }
        }
    }

    /**
     * For example, id 42 in restricted mode looks the location up by id, while id -1 searches by
     * name in either mode. Both paths return the first item or null.
     */
    private fun findLocationItem(searchQuery: SearchQuery): DisplayItem? {
        val query = searchQuery.query
        // searchLocations itself branches on isRestricted again, so a name search returns
        // different kinds of items in the two modes.
        return if (searchQuery.id == -1 || !configurationManager.isRestricted) {
            searchLocations(query).firstOrNull()
        } else {
            searchLocationById(searchQuery).firstOrNull()
        }
    }

    /**
     * The ContentQueryTask takes its snapshot of searchItems here, on the caller's thread, when it
     * is constructed, not when it runs.
     */
    fun refreshResults() {
        handler?.post(ContentQueryTask())
    }

    /**
     * All queued work is removed first, including a pending StartTask; StopTask copes with that
     * through realmOpened. Because this method holds the lock until it returns, StopTask sees the
     * listener as null unless start() is called before it runs.
     */
    @Synchronized
    fun stop() {
        Logger.log("SearchContentProcessor stop")

        // Remove all task from queue
        this.handler?.removeCallbacksAndMessages(null)

        // Stop processor
        this.handler?.post(StopTask())

        this.listener = null
    }

    /**
     * Calling start() again while the thread is alive reuses the thread. The StopTask that is
     * still queued then sees the new listener and keeps the thread, as its comment says.
     */
    @Synchronized
    fun start(listener: SearchListener) {
        Logger.log("SearchContentProcessor init")

        // Listen report
        this.listener = listener

        // A thread that has quit is no longer alive, so it is replaced instead of posting to a
        // dead looper.
        if (this.handlerThread == null || this.handlerThread?.isAlive != true) {
            this.handlerThread = HandlerThread("SearchContentProcessor")
            this.handlerThread!!.start()
            // A StartTask is posted after this on every call, even when the thread was reused, so
            // the Realm is reopened after any StopTask that closed it.
            this.handler = Handler(this.handlerThread!!.looper)
        }

        // Start processor
        this.handler?.post(StartTask())
    }

    /**
     * Each call reloads the suggestions and replaces the deletion listener that the previous call
     * set.
     */
    fun notifyTags() {
        handler?.post(NotifyTagsTask())
    }

    private inner class NotifyTagsTask: Runnable {
        override fun run() {
            // The tags are loaded on the handler thread, but the list handed on holds unmanaged
            // copies, so it can be read on the executor's thread.
            notifySuggestedTags(loadSuggestedTags())
        }
    }

    /**
     * Collects the ids of visible content for the displayed users, keeps the TagContent rows that
     * point at those ids, and returns up to four of their tags. It also registers a listener that
     * reloads the suggestions when a deletion removes the last content of one of those tags.
     */
    private fun loadSuggestedTags(): List<Tag> {
        // A plain List is used, so each contains() call below scans it from the start.
        val contentIds = realm
            .where(Content::class.java)
            .equalTo("visible", true)
            .whereIn("user_id", usersToDisplay)
            .findAll()
            .map {
                it.getId()
            }

        // Find related tags
        if (::tagsContent.isInitialized) tagsContent.removeAllChangeListeners()
        // distinct keeps one TagContent row for each tag_id. A tag therefore counts as related
        // only when the row kept for it points at one of contentIds.
        tagsContent = realm.where(TagContent::class.java).distinct("tag_id").findAll()
        // Copied before any change arrives, so the first change set's deletion indices line up
        // with this list.
        unManagedTagsContent = realm.copyFromRealm(tagsContent)

        // Get tag ids for tag_contents for current items
        val relatedTagIds = unManagedTagsContent
            .filter {
                // Only rows whose content is visible and belongs to a displayed user survive this
                // filter.
                contentIds.contains(it.getContentId())
            }
            .map {
                it.getTagId()
            }
            .toTypedArray()

        // Get 4 related tags
        val relatedTags = realm
            .where(Tag::class.java)
            .whereIn("id", relatedTagIds)
            .findAll()
            .toList()
            .take(4)

        // A new NotifyTagsTask removes this listener and replaces tagsContent and
        // unManagedTagsContent, so the next listener indexes into the fresh snapshot.
        tagsContent.addChangeListener { results: RealmResults<TagContent>, changeSet: OrderedCollectionChangeSet ->
            if (changeSet.deletions.isNotEmpty()) {
                // The ids of the four suggested tags at the time of loading. A deletion matters
                // only if it touches one of these.
                val relatedTagIdsToNotify = relatedTags.map {
                    it.getId()
                }

                // Do notify if at least one of related tag is in list of related ids
                var doNotify = false

                // For example, if the rows were [A, B, C] and B is deleted, deletions is [1], and
                // unManagedTagsContent[1] is B, while the live results are now [A, C].
                val deletedTagContents = changeSet.deletions
                var found: Boolean
                for (i in deletedTagContents) {
                    // deletions holds indices into the result set as it was before the change, so
                    // they are looked up in unManagedTagsContent, the unmanaged copy taken before
                    // this change. A managed lookup would see the post-deletion
                    // list, where those indices point at different rows or go out of range.
                    val tagContent = unManagedTagsContent[i]

                    // Do only for current content_id
                    if (contentIds.contains(tagContent.getContentId())) {
                        // A deleted row from outside contentIds or from an unsuggested tag is
                        // ignored.
                        if (relatedTagIdsToNotify.contains(tagContent.getTagId())) {
                            // Reset for each candidate. The block below sets it only if some
                            // Content row still exists for this tag.
                            found = false

                            // Make sure at least 1 tag_content item exists for current related tag_id
                            Realm.getDefaultInstance().use { realm ->
                                val tagContents = realm
                                    .where(TagContent::class.java)
                                    .equalTo("tag_id", tagContent.getTagId())
                                    .findAll()

                                // These are the content ids of the remaining TagContent rows for
                                // this tag. The query below checks that at least one of them still
                                // exists as Content.
                                val tagContentIds = tagContents
                                    .map { it.getContentId() }
                                    .toTypedArray()

                                // The check does not filter on visible or user, so any remaining
                                // Content row keeps the tag.
                                realm
                                    .where(Content::class.java)
                                    .whereIn("id", tagContentIds)
                                    .findFirst()?.also {
                                        // Finding one row is enough, so findFirst is used instead
                                        // of counting.
                                        found = true
                                    }
                            }

                            // If entity has been removed (id doesn't exist)
                            if (!found) {
                                // The tag no longer has any content, so the suggestions must be
                                // reloaded.
                                doNotify = true
                            }

                            // The loop ends at the first matching deletion, so at most one tag is
                            // checked per change set.
                            break
                        }
                    }
                }
                if (doNotify) {
                    // The new NotifyTagsTask removes this listener before it registers a fresh
                    // one.
                    handler?.post(NotifyTagsTask())
                }
            }
            // Keep the snapshot in step with the result set for the next change set
            unManagedTagsContent = realm.copyFromRealm(results)
        }

        // The tags are returned as unmanaged copies. Managed Realm objects may only be used on the
        // thread of their Realm, and these go to the listener through BackgroundExecutor.
        return realm.copyFromRealm(relatedTags)
    }

    /**
     * This returns the backing list itself, not a copy, so a caller that changes it changes what
     * later tasks snapshot.
     */
    fun getSearchItems(): ArrayList<DisplayItem> {
        return searchItems
    }

    /**
     * Rebuilds the content result for the current search items, then queues the DailyContentTask
     * that turns it into daily data.
     */
    private inner class ContentQueryTask: Runnable {
        /**
         * Taken when the task is constructed on the calling thread, not when it runs.
         */
        private val items = searchItemsSafe

        /**
         * Applies the QueryParams of every unselected item that reports parameters to the same
         * RealmQuery, in list order. Selected items add nothing to the query; DailyContentTask
         * uses their ids to exclude rows instead.
         */
        private fun buildQuery(searchItems: List<DisplayItem>): RealmQuery<Content> {
            val query = realm.where(Content::class.java)
            searchItems
                .asSequence()
                .filterNot {
                    it.selected
                }
                .map {
                    it.queryParams
                }
                .filter {
                    it.hasParams()
                }
                .forEach {
                    it.applyTo(query)
                }
            return query
        }

        override fun run() {
            // Published so that DailyContentTask filters with the same items that built this
            // content.
            queryItems = items
            // The old results stop reporting changes, so only the newest query drives updates.
            if (::content.isInitialized) content.removeAllChangeListeners()
            // The fixed conditions are appended after the item conditions. Sorting by taken_at
            // descending puts the newest content first.
            content = buildQuery(items)
                .equalTo("visible", true)
                .sort("taken_at", Sort.DESCENDING)
                .whereIn("user_id", usersToDisplay)
                .findAll()

            // This drops any queued DailyContentTask, so that only the one for this newest result
            // runs. Other queued tasks are kept.
            handler?.removeCallbacksAndMessages(dailyToken)
            // postAtTime with the current uptime runs the task as soon as the queue reaches it,
            // and the token lets the next ContentQueryTask remove it.
            handler?.postAtTime(DailyContentTask(), dailyToken, SystemClock.uptimeMillis())
        }
    }

    /**
     * Filters the content result by the search items' id sets, counts photos and videos, builds
     * daily groups and markers, and reports a ContentsState. When content is empty, a default
     * ContentsState is reported with no listener attached.
     */
    private inner class DailyContentTask: Runnable {
        override fun run() {
            // With no matching content, this object goes to the listener unchanged.
            val contentsState = ContentsState()

            if (content.isNotEmpty()) {
                val unselectedIds = collectUnselectedIds(queryItems)
                val selectedIds = collectSelectedIds(queryItems)
                // This differs from unselectedIds being empty. If two unselected sets have no id
                // in common, this flag is true while the intersection is empty, so every row is
                // filtered out.
                val hasUnselectedIds = queryItems.any { !it.selected && it.queryParams.filterIds != null }

                var photoCount = 0
                var videoCount = 0

                // Prepare daily data
                val daily = content
                    .asSequence()
                    .filter {
                        // With no unselected filter id sets, every row passes. Otherwise a row passes
                        // only if its id is in the intersection built by collectUnselectedIds.
                        if (!hasUnselectedIds) {
                            // For example, unselected sets {1,2,3} and {2,3,4} give {2,3}; if a
                            // selected item holds {3}, only id 2 remains.
                            true
                        } else {
                            unselectedIds.contains(it.getId())
                        }
                    }
                    .filterNot {
                        // An empty selected set excludes nothing. Otherwise any row in the union
                        // of the selected sets is dropped.
                        if (selectedIds.isEmpty()) {
                            false
                        } else {
                            selectedIds.contains(it.getId())
                        }
                    }
                    .onEach {
                        // Anything that ContentTypeHelper does not call a photo is counted as a
                        // video.
                        if (isPhotoContent(it)) {
                            photoCount++
                        } else {
                            videoCount++
                        }
                    }
                    .map {
                        // Each row is wrapped while still on the handler thread, before the list
                        // is handed to PhotoGrouping.
                        ContentItem(it)
                    }
                    .toList()

                // The markers are kept by the change listener below, which maps a changed content
                // row back to its marker position.
                val markers = PhotoGrouping
                    .buildDailyData(daily, context)
                    .dailyItems

                // Added after the daily data is built, on the results that ContentQueryTask
                // assigned. The next ContentQueryTask removes it.
                content.addChangeListener { results: RealmResults<Content>, changeSet: OrderedCollectionChangeSet ->
                    // Only in cases of new content (insertion) or content has been removed (deletion) a full reload needs to be done
                    if (changeSet.insertions.isNotEmpty() || changeSet.deletions.isNotEmpty()) {
                        // Rebuild search items list
                        handler?.post(
                            SearchItemsTask(searchItemsSafe))
                    } else {
                        // Update underlying content only
                        changeSet.changes.forEach {
                            // changeSet.changes holds indices into the updated results, so
                            // results[it] is the row that changed.
                            val changedMarkerIndex = indexOfChangedContent(markers, results, it)
                            // A changed row that has no marker produces no update.
                            if (changedMarkerIndex != -1) {
                                // The change notifies only the marker at that index; the daily
                                // data is not rebuilt.
                                val galleryItem = GalleryItem.fromContent(context, results[it])
                                notifyDailyChange(
                                    DailyDataHolder.DailyUpdateChange(
                                        changedMarkerIndex,
                                        galleryItem))
                            }
                        }
                    }
                }

                // isLoading is set only when there was content to group.
                contentsState.isLoading = true
                contentsState.photoCount = photoCount
                contentsState.videoCount = videoCount
                contentsState.dailyData = daily
                contentsState.markers = markers
            }

            // The state is reported whether or not content was empty.
            notifyContentDaily(contentsState)
        }

        /**
         * Items without filterIds take no part, so when no unselected item has ids the result is
         * empty. The caller uses hasUnselectedIds to tell that case from an empty intersection.
         */
        private fun collectUnselectedIds(searchItems: List<DisplayItem>): Set<Int> {
            val result = HashSet<Int>()
            searchItems
                .filter {
                    !it.selected
                }
                .map {
                    it.queryParams.filterIds
                }
                // Filter out null values
                .mapNotNull {
                    it
                }
                .forEachIndexed { i, ids ->
                    // The first non-null id set seeds the result, and each later one narrows it.
                    // For example, {1,2,3} followed by {2,3,4} leaves {2,3}. An empty intersection
                    // stays empty.
                    if (i == 0) {
                        result.addAll(ids)
                    } else {
                        // Intersection
                        result.retainAll(ids)
                    }
                }
            return result
        }

        /**
         * Returns the union of the filterIds of all selected items. Selected items without ids add
         * nothing.
         */
        private fun collectSelectedIds(searchItems: List<DisplayItem>): Set<Int> {
            val result = HashSet<Int>()
            // Union
            searchItems
                .filter {
                    it.selected
                }
                .map {
                    it.queryParams.filterIds
                }
                // Filter out null values
                .mapNotNull {
                    it
                }
                .forEach {
                    result.addAll(it)
                }
            return result
        }
    }

    /**
     * Re-runs the searcher that matches each item's type with the item's name as the query, so the
     * counts and ids reflect the changed content. One item can expand to several results, for
     * example every tag that begins with its name, or to none. Item order is preserved.
     */
    private inner class SearchItemsTask(private val items: List<DisplayItem>): Runnable {
        override fun run() {
            val itemList = ArrayList<List<DisplayItem>>()
            items.forEach {
                // The stored display name becomes the new query. For a date item built from a
                // month or weekday, that is the localized display name, not the original query.
                val q = it.name

                itemList.add(when (it.type) {
                    R.string.browse_search_date ->
                        searchDates(q)
                    R.string.browse_search_location ->
                        searchLocations(q)
                    R.string.browse_search_people ->
                        searchPeople(q)
                    R.string.browse_search_camera ->
                        searchCameras(q)
                    R.string.browse_search_album ->
                        searchAlbums(q)
                    R.string.browse_search_tag ->
                        searchTags(q)
                    R.string.browse_search_event ->
                        searchEvents(q)
                    R.string.browse_search_filename ->
                        searchFilenames(q)
                    R.string.browse_search_caption ->
                        searchCaptions(it.name)
                    R.string.browse_search_content_type ->
                        searchContentTypes(q)
                    else ->
                        emptyList()
                })
            }
            val result = itemList.flatten()
            notifySearchItems(result)
        }
    }

    /**
     * Captions match at their start or after a space, ignoring case. For example, "sun" matches
     * "Sunset" and "Evening sun" but not "Tsunami". The hits become a single item named after the
     * first matching caption.
     */
    private fun searchCaptions(query: String): List<DisplayItem> {
        Logger.log("Search caption")

        // Do not search for captions when there are less than 3 characters
        val items = if (query.length < 3 || !configurationManager.isEnabled) {
            emptyList()
        } else {
            // There is no sort, so which caption names the item depends on the order Realm
            // returns.
            val result = realm
                .where(Content::class.java)
                .equalTo("visible", true)
                .whereIn("user_id", usersToDisplay)
                .beginGroup()
                .beginsWith("caption", query, Case.INSENSITIVE)
                .or()
                .contains("caption", " $query", Case.INSENSITIVE)
                .endGroup()
                .findAll()
            // Only one item is produced, however many different captions matched.
            if (result.isEmpty()) {
                emptyList()
            } else {
                listOf(
                    buildContentItem(
                        result,
                        result.first().getCaption()!!,
                        R.string.browse_search_caption))
            }
        }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * The whole query must equal the localized photo or video word, ignoring case. If the photo
     * string is "Photo", the query "PHOTO" gives type 1 and the query "pho" gives nothing.
     */
    private fun searchContentTypes(query: String): List<DisplayItem> {
        Logger.log("Search content type")
        val items = ArrayList<DisplayItem>()
        val photoStr = context.getString(R.string.generic_photo)
        val videoStr = context.getString(R.string.generic_video)
        // The first branch that matches wins, so photo is checked before video.
        val contentType = when {
            photoStr.equals(query, true) -> {
                1
            }
            videoStr.equals(query, true) -> {
                2
            }
            else -> {
                null
            }
        }
        // The item is named with the localized word, not with the query as typed.
        val name = when (contentType) {
            1 -> {
                photoStr
            }
            2 -> {
                videoStr
            }
            else -> {
                null
            }
        }
        // A null type skips the query, and the method returns an empty list.
        if (contentType != null) {
            val result = realm
                .where(Content::class.java)
                .equalTo("visible", true)
                .whereIn("user_id", usersToDisplay)
                .equalTo("type", contentType)
                .findAll()
            if (result.isNotEmpty()) {
                // firstContentId gives 0 only for an empty result, which the check above rules
                // out.
                val contentId = firstContentId(result)
                val filterIds = collectContentIds(result)
                items.add(
                    DisplayItem(
                            name!!,
                            R.string.browse_search_content_type,
                            result.size,
                            contentId)
                        .apply {
                            // this.name is the DisplayItem's name, which here is the localized
                            // word.
                            queryParams = QueryParams(this.name).also {
                                it.filterIds = filterIds.toHashSet()
                            }
                        })
            }
        }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * Unlike the other text searches, this matches the query anywhere inside the filename. The
     * single item is named after the query, not after any filename.
     */
    private fun searchFilenames(query: String): List<DisplayItem> {
        Logger.log("Search filename")
        val items = ArrayList<DisplayItem>()

        // Do not search for filenames when there are less than 3 characters
        if (query.length >= 3) {
            val result = realm
                .where(Content::class.java)
                .equalTo("visible", true)
                .whereIn("user_id", usersToDisplay)
                .contains("filename", query, Case.INSENSITIVE)
                .findAll()
            if (result.isNotEmpty()) {
                items.add(
                    buildContentItem(
                        result,
                        query,
                        R.string.browse_search_filename))
            }
        }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * Tags match only at the start of their name. Each tag becomes its own item, and tags with no
     * visible content for the displayed users are dropped.
     */
    private fun searchTags(query: String): List<DisplayItem> {
        Logger.log("Search tag")
        val items =
            // Do not search for tag when there are less than 2 characters
            if (query.length < 2) {
                emptyList()
            } else {
                realm
                    .where(Tag::class.java)
                    .beginsWith("name", query, Case.INSENSITIVE)
                    .findAll()
                    .map {
                        buildTagItem(it)
                    }.filter {
                        // Hide empty results
                        it.count > 0
                    }
            }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * There is no minimum query length here. Only albums with hidden equal to 0 that belong to a
     * displayed user are searched, and albums without visible content are dropped.
     */
    private fun searchAlbums(query: String): List<DisplayItem> {
        Logger.log("Search album")
        val items = realm
            .where(Album::class.java)
            .equalTo("hidden", 0)
            .beginGroup()
            .beginsWith("name", query, Case.INSENSITIVE)
            .or()
            .contains("name", " $query", Case.INSENSITIVE)
            .endGroup()
            .whereIn("user_id", usersToDisplay)
            .findAll()
            .map {
                buildAlbumItem(it)
            }
            .filter {
                // Hide empty results
                it.count > 0
            }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * The Camera query itself has no user filter. buildCameraItem counts only visible content of
     * displayed users, and the count filter then drops cameras with none.
     */
    private fun searchCameras(query: String): List<DisplayItem> {
        Logger.log("Search camera")
        val items = realm
            .where(Camera::class.java)
            .beginGroup()
            .beginsWith("display_name", query, Case.INSENSITIVE)
            .or()
            .contains("display_name", " $query", Case.INSENSITIVE)
            .endGroup()
            .findAll()
            .map {
                buildCameraItem(it)
            }
            .filter {
                // Hide empty results
                it.count > 0
            }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * isNotEmpty drops people without a name, so unnamed entries never show up as search items.
     */
    private fun searchPeople(query: String): List<DisplayItem> {
        Logger.log("Search person")
        val items = realm
            .where(Person::class.java)
            .beginGroup()
            .beginsWith("name", query, Case.INSENSITIVE)
            .or()
            .contains("name", " $query", Case.INSENSITIVE)
            .endGroup()
            .isNotEmpty("name")
            .findAll()
            .map {
                buildPersonItem(it)
            }
            .filter {
                // Hide empty results
                it.count > 0
            }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * The item takes the query text as its title, not the location's name. A missing id gives an
     * empty list.
     */
    private fun searchLocationById(searchQuery: SearchQuery): List<DisplayItem> {
        Logger.log("Search location by id: ${searchQuery.id}")

        val items = ArrayList<DisplayItem>()

        val location = realm
            .where(Location::class.java)
            .equalTo("id", searchQuery.id)
            .findFirst()

        if (location != null) {
            addLocationItem(
                searchQuery.query,
                listOf(location),
                items)
        }

        Logger.log("Found ${items.size} items")

        return items
    }

    /**
     * Queries shorter than three characters or made only of digits, such as "123", return nothing.
     * In restricted mode, Location names and districts are matched and Translation strings in the
     * current language are searched. Otherwise ContentLocation rows are matched and grouped at
     * four levels.
     */
    private fun searchLocations(query: String): List<DisplayItem> {
        Logger.log("Search location by name: $query")
        val items = ArrayList<DisplayItem>()

        // Do not search for locations when there are less than 3 characters
        if (query.length >= 3) {
            // Skip queries made of digits only
            if (!TextUtils.isDigitsOnly(query)) {
                if (configurationManager.isRestricted) {
                    // The name group and the district group are joined by or, so a location
                    // matches if either field has a word starting with the query.
                    val locations = realm
                        .where(Location::class.java)
                        .beginGroup()
                        .beginsWith("name", query, Case.INSENSITIVE)
                        .or()
                        .contains("name", " $query", Case.INSENSITIVE)
                        .endGroup()
                        .or()
                        .beginGroup()
                        .beginsWith("district", query, Case.INSENSITIVE)
                        .or()
                        .contains("district", " $query", Case.INSENSITIVE)
                        .endGroup()
                        .findAll()

                    Logger.log("Found ${locations.size} locations")

                    // Each location becomes its own item, so a location found here and again
                    // through a translation can appear twice.
                    locations
                        .forEach {
                            var name = it.getName()
                            Logger.log("location: name=${it.getName()}, district=${it.getDistrict()}")
                            // The district is used as the title unless the name equals the query
                            // or contains a space plus the query, ignoring case. If both name
                            // and district are null, the non-null assertion throws.
                            if (name == null || !(name.equals(query, true) || name.contains(" $query", true))) {
                                name = it.getDistrict()
                            }
                            addLocationItem(name!!, listOf(it), items)
                        }

                    // Only translations in the device's current language are searched.
                    val language = LocaleUtils.getLanguage(context)
                    val translations = realm
                        .where(Translation::class.java)
                        .equalTo("language", language)
                        .beginGroup()
                        .beginsWith("string", query, Case.INSENSITIVE)
                        .or()
                        .contains("string", " $query", Case.INSENSITIVE)
                        .endGroup()
                        .findAll()

                    Logger.log("Found ${translations.size} translations")

                    translations
                        .forEach {
                            // Translation types without a mapped Location field are skipped.
                            val fieldName = LocationResolver.fieldNameForType(it.getType())
                            if (fieldName != null) {
                                // This finds every Location whose mapped field equals the
                                // translation's record id, so one translation can gather the
                                // content of many locations into one item.
                                val translationLocations = realm
                                    .where(Location::class.java)
                                    .equalTo(fieldName, it.getRecordId())
                                    .findAll()
                                Logger.log("$fieldName, ${it.getString()}, locations: ${translationLocations.size}")
                                // The translated string becomes the title. The non-null assertion
                                // throws if a matching translation has no string.
                                addLocationItem(it.getString()!!, translationLocations, items)
                            }
                        }
                } else {
                    // Find locations by name
                    collectLocationItems(
                        0,
                        queryLocations(query, "name", "ascii_name"),
                        items)

                    // Find cities by name
                    collectLocationItems(
                        1,
                        queryLocations(query, "city_name", "ascii_city_name"),
                        items)

                    // Find countries by name
                    collectLocationItems(
                        3,
                        queryLocations(query, "country_name"),
                        items)

                    // Find parent regions by name
                    collectLocationItems(
                        2,
                        queryLocations(query, "parent_name", "ascii_parent_name"),
                        items)
                }
            }
        }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * Each field matches at its start or after a space, ignoring case. All of the alternatives sit
     * inside one group, so they are joined by or.
     */
    private fun queryLocations(query: String,
                               field1: String,
                               field2: String? = null): RealmResults<ContentLocation> {
        val realmQuery = realm
            .where(ContentLocation::class.java)
            .beginGroup()
            .beginsWith(field1, query, Case.INSENSITIVE)
            .or()
            .contains(field1, " $query", Case.INSENSITIVE)
        // Country names are searched through field1 alone, because that call passes no second
        // field.
        if (field2 != null) {
            realmQuery
                .or()
                .beginsWith(field2, query, Case.INSENSITIVE)
                .or()
                .contains(field2, " $query", Case.INSENSITIVE)
        }
        return realmQuery.endGroup().findAll()
    }

    /**
     * With groupBy 0, each ContentLocation that has content becomes its own item. Other levels
     * merge locations that share a title into one item.
     */
    private fun collectLocationItems(groupBy: Int,
                                     contentLocations: RealmResults<ContentLocation>,
                                     items: MutableList<DisplayItem>) {
        if (groupBy == 0) {
            // group by contentLocation
            contentLocations.forEach {
                // Content ids come from the live contentWithLocation, so a location without
                // visible content is skipped here.
                val ids = findContentIdsByLocation(contentWithLocation, it.getId())
                if (ids.isNotEmpty()) {
                    items.add(
                        buildLocationItem(
                            locationTitle(
                                groupBy,
                                it),
                            ids.first(),
                            ids))
                }
            }
        } else {
            // For example, with groupBy 1, two ContentLocations in Springfield with the same
            // parent get the same title and become one item. HashMap order decides the order in
            // which the groups are added.
            val result = HashMap<String, ArrayList<ContentLocation>>()
            contentLocations.forEach {
                val name = locationTitle(groupBy, it)
                result.getOrPut(name) {
                    ArrayList()
                }.add(it)
            }
            result.forEach {
                items.add(buildGroupedLocationItem(it.key, it.value, contentWithLocation))
            }
        }
    }

    /**
     * Add location with aggregated content (by locations list).
     */
    private fun addLocationItem(title: String, locations: List<Location>, items: MutableList<DisplayItem>) {
        // The ids of all the given locations are concatenated into one list. The first id becomes
        // the item's content id.
        val ids = ArrayList<Int>()
        locations.forEach {
            ids.addAll(findContentIdsByLocation(contentWithLocation, it.getId()))
        }
        // An item is added only if at least one of the locations has content.
        if (ids.isNotEmpty()) {
            items.add(buildLocationItem(title, ids.first(), ids))
        }
    }

    /**
     * Builds a title for the grouping level. Level 0 joins name, city and parent, level 1 joins
     * city and parent, level 2 is the parent name and level 3 is the country. The short parent
     * name is preferred when it is present, and an unknown level gives an empty title.
     */
    private fun locationTitle(groupBy: Int, location: ContentLocation): String {
        return when (groupBy) {
            0 ->
                StringBuilder()
                    .appendPart(location.getName())
                    .appendPart(location.getCityName())
                    .appendPart(location.getParentNameShort() ?: location.getParentName())
                    .toString()
            1 ->
                StringBuilder()
                    .appendPart(location.getCityName())
                    .appendPart(location.getParentNameShort() ?: location.getParentName())
                    .toString()
            2 ->
                location.getParentName()
            3 ->
                location.getCountryName()
            else -> ""
        }
    }

    /**
     * Search by the year, month, day and weekday fields parsed from the query.
     */
    private fun searchDates(query: String): List<DisplayItem> {
        // Queries shorter than three characters are skipped. Each date that DateParser reads from
        // the query becomes one query over its parsed fields, and only dates with matching content
        // become items.
        Logger.log("Search date")
        val items = ArrayList<DisplayItem>()

        // Do not search for dates when there are less than 3 characters
        if (query.length >= 3) {
            DateParser
                .parse(realm, locale, query)
                .forEach {
                    var searchQuery = realm
                        .where(Content::class.java)
                        .equalTo("visible", true)
                        .whereIn("user_id", usersToDisplay)

                    for (field in it.fields) {
                        // Other calendar fields have no column and add no condition. If none of
                        // the fields map, the query matches all visible content of the displayed
                        // users.
                        val fieldName = when (field) {
                            Calendar.YEAR -> "taken_year"
                            Calendar.MONTH -> "taken_month"
                            Calendar.DAY_OF_MONTH -> "taken_day"
                            Calendar.DAY_OF_WEEK -> "taken_weekday"
                            else -> null
                        }
                        if (fieldName != null) {
                            // Calendar.MONTH is zero-based, so January matches taken_month 0.
                            // searchEvents subtracts one from its month for the same reason.
                            searchQuery = searchQuery.equalTo(fieldName, it.calendar.get(field!!))
                        }
                    }

                    // Each field adds one more equalTo, so year and month together narrow the
                    // result further.
                    val result = searchQuery.findAll()
                    if (result.isNotEmpty()) {
                        items.add(
                            buildDateItem(
                                it,
                                query,
                                result))
                    }
        }
        }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * Event names match at their start or after a space. An event's content is every visible item
     * of the displayed users taken on any of its dates. Events without such content give no item.
     */
    private fun searchEvents(query: String): List<DisplayItem> {
        Logger.log("Search event")
        val items = ArrayList<DisplayItem>()
        val results = realm
            .where(SearchEvent::class.java)
            .beginGroup()
            .beginsWith("name", query, Case.INSENSITIVE)
            .or()
            .contains("name", " $query", Case.INSENSITIVE)
            .endGroup()
            .findAll()
        results.forEach { searchEvent ->
            val dates = searchEvent.getDates()
            // This is -1 when every date is null.
            val lastDate = dates.indexOfLast { it != null }

            // The dates are grouped, so the visible and user conditions hold for every date.
            var searchQuery = realm
                .where(Content::class.java)
                .equalTo("visible", true)
                .whereIn("user_id", usersToDisplay)
                .beginGroup()

            // For example, dates [d1, null, d2] give lastDate 2, so an or follows d1 but not d2,
            // and the null entry is skipped.
            dates.forEachIndexed { i, date ->
                if (date != null) {
                    searchQuery = searchQuery
                        .beginGroup()
                        .equalTo("taken_year", date.getYear())
                        .equalTo("taken_month", date.getMonth() - 1)
                        .equalTo("taken_day", date.getDay())
                        .endGroup()
                    // The "or" is skipped after the last date that is not null.
                    if (i < lastDate) {
                        searchQuery = searchQuery.or()
                    }
                }
            }

            // This closes the group opened above, so the or between dates never escapes the
            // visible and user conditions.
            val result = searchQuery.endGroup().findAll()
            if (result.isNotEmpty()) {
                items.add(buildEventItem(searchEvent, result))
            }
        }
        Logger.log("Found ${items.size} items")
        return items
    }

    /**
     * Named after the event, with the matched content ids as the filter.
     */
    private fun buildEventItem(event: SearchEvent, result: RealmResults<Content>): DisplayItem {
        val contentId = firstContentId(result)
        val filterIds = collectContentIds(result)
        return DisplayItem(
                event.getName(),
                R.string.browse_search_event,
                result.size,
                contentId)
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.filterIds = filterIds.toHashSet()
                }
            }
    }

    /**
     * Shared by the caption and filename searches. The count is the size of the result, and the
     * filter is the set of its ids.
     */
    private fun buildContentItem(result: RealmResults<Content>, name: String, type: Int): DisplayItem {
        val contentId = firstContentId(result)
        val filterIds = collectContentIds(result)
        return DisplayItem(
                name,
                type,
                result.size,
                contentId)
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.filterIds = filterIds.toHashSet()
                }
            }
    }

    // Id of the first content, or 0 when there is none
    private fun firstContentId(result: RealmResults<Content>): Int =
        result.first(null)?.getId() ?: 0

    /**
     * Keeps the order of the result. Callers turn the list into a set for filterIds.
     */
    private fun collectContentIds(result: List<Content>): List<Int> =
        result.map {
            it.getId()
        }

    /**
     * With && binding tighter than ||, the query text is used unless there is exactly one field
     * and it is MONTH or DAY_OF_WEEK. In that case the field's long display name in the default
     * locale is used, so a query parsed as a single month shows that month's name.
     */
    private fun buildDateItem(date: DateParser.ParsedDate, query: String, result: RealmResults<Content>) : DisplayItem {
        val contentId = firstContentId(result)
        val filterIds = collectContentIds(result)
        val name = if (date.fields.size != 1 ||
            date.fields[0] != Calendar.MONTH &&
            date.fields[0] != Calendar.DAY_OF_WEEK) {
            query
        } else {
            date.calendar.getDisplayName(date.fields[0], Calendar.LONG, Locale.getDefault())
        }
        return DisplayItem(
                name,
                R.string.browse_search_date,
                result.size,
                contentId)
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.filterIds = filterIds.toHashSet()
                }
            }
    }

    /**
     * Counts the visible content of the displayed users that carries this tag. The content ids of
     * the tag's TagContent rows are intersected with the ids of all such content.
     */
    private fun buildTagItem(tag: Tag): DisplayItem {
        val tagContent = tag
            .getRealm()
            .where(TagContent::class.java)
            .equalTo("tag_id", tag.getId())
            .findAll()
        val contentIds = tagContent
            .map { it.getContentId() }
        val result = tag
            .getRealm()
            .where(Content::class.java)
            .equalTo("visible", true)
            .whereIn("user_id", usersToDisplay)
            .findAll()
            .map { it.getId() }
            .intersect(contentIds.toSet())
            .toHashSet()
        // result is a HashSet, so the content id taken by firstOrNull is an arbitrary member, and
        // 0 means the set is empty.
        return DisplayItem(
                tag.getName(),
                R.string.browse_search_tag,
                result.size,
                result.firstOrNull() ?: 0)
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.filterIds = result
                }
            }
    }

    /**
     * The person's content is narrowed to visible items of the displayed users. The set of those
     * ids gives both the count and the filter.
     */
    private fun buildPersonItem(person: Person): DisplayItem {
        val contentIds = person
            .getContent()
            .where()
            .equalTo("visible", true)
            .whereIn("user_id", usersToDisplay)
            .findAll()
            .map { it.getId() }
        val result = contentIds
            .toHashSet()
        return DisplayItem(
                person.getName(),
                R.string.browse_search_people,
                result.size,
                result.firstOrNull() ?: 0)
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.filterIds = result
                }
            }
    }

    /**
     * Unlike the other builders, this sets a camera_id condition through equalToInt rather than a
     * set of ids. ContentQueryTask then applies it as a query condition.
     */
    private fun buildCameraItem(camera: Camera): DisplayItem {
        val result = camera
            .getRealm()!!
            .where(Content::class.java)
            .equalTo("camera_id", camera.getId())
            .equalTo("visible", true)
            .whereIn("user_id", usersToDisplay)
            .findAll()
        return DisplayItem(
                camera.getDisplayName(),
                R.string.browse_search_camera,
                result.size,
                firstContentId(result))
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.equalToInt("camera_id", camera.getId())
                }
            }
    }

    /**
     * Built like buildPersonItem, but from the album's content list.
     */
    private fun buildAlbumItem(album: Album): DisplayItem {
        val contentIds = album
            .getContent()
            .where()
            .equalTo("visible", true)
            .whereIn("user_id", usersToDisplay)
            .findAll()
            .map { it.getId() }
        val result = contentIds
            .toHashSet()
        return DisplayItem(
                album.getName(),
                R.string.browse_search_album,
                result.size,
                result.firstOrNull() ?: 0)
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.filterIds = result
                }
            }
    }

    /**
     * This queries within the given results, so it inherits their rule that location_id is
     * non-null and not 0. visible is checked again on the live rows.
     */
    private fun findContentIdsByLocation(contentWithLocation: RealmResults<Content>, locationId: Int): List<Int> {
        return contentWithLocation
            .where()
            .equalTo("location_id", locationId)
            .equalTo("visible", true)
            .findAll()
            .map { it.getId() }
    }

    /**
     * Adds up the content of all the locations that share one title. The content id is taken from
     * the first location that has content, and the filter is the union of all their ids.
     */
    private fun buildGroupedLocationItem(title: String,
                                         contentLocations: ArrayList<ContentLocation>,
                                         contentWithLocation: RealmResults<Content>): DisplayItem {
        var count = 0
        var groupedContentId = 0
        val filterIds = HashSet<Int>()
        contentLocations
            .forEach {
                val ids = findContentIdsByLocation(contentWithLocation, it.getId())
                if (ids.isNotEmpty()) {
                    filterIds.addAll(ids)
                    count += ids.size
                    // Content ids are tested against 0, which also means that none has been found
                    // yet.
                    if (groupedContentId == 0) {
                        groupedContentId = ids.first()
                    }
                }
            }
        return DisplayItem(
                title,
                R.string.browse_search_location,
                count,
                groupedContentId)
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.filterIds = filterIds
                }
            }
    }

    /**
     * The count is the length of the given list, and the filter is the same ids as a set.
     */
    private fun buildLocationItem(title: String, contentId: Int, filterIds: List<Int>): DisplayItem {
        return DisplayItem(
                title,
                R.string.browse_search_location,
                filterIds.size,
                contentId)
            .apply {
                queryParams = QueryParams(this.name).also {
                    it.filterIds = filterIds.toHashSet()
                }
            }
    }

    /**
     * Finds the marker position whose content id equals that of the changed row. It returns -1
     * when the row or the markers are null or when no marker matches.
     */
    private fun indexOfChangedContent(markers: List<GalleryItem>?, contents: RealmResults<Content>, index: Int): Int {
        val content = contents[index]
        if (content != null && markers != null) {
            var i = 0
            markers.forEach {
                if (it.content?.id == content.getId()) {
                    return i
                }
                i++
            }
        }
        return -1
    }

    private fun isPhotoContent(content: Content): Boolean =
        ContentTypeHelper.isPhoto(content.getType())

    /**
     * Each notify method posts to BackgroundExecutor and reads the listener only when the callback
     * runs, so after stop() nothing further is delivered.
     */
    private fun notifyContentDaily(contentDaily: ContentsState) {
        BackgroundExecutor
            .getInstance()
            .post {
                listener?.onContentDaily(contentDaily)
            }
    }

    /**
     * Used by SearchItemsTask after content was inserted or deleted.
     */
    private fun notifySearchItems(searchItems: List<DisplayItem>) {
        BackgroundExecutor
            .getInstance()
            .post {
                listener?.onSearchItems(searchItems)
            }
    }

    /**
     * Used only when SearchQueryTask resolves an item.
     */
    private fun notifySearchItem(searchItem: DisplayItem) {
        BackgroundExecutor
            .getInstance()
            .post {
                listener?.onSearchItem(searchItem)
            }
    }

    /**
     * Carries the marker index and the refreshed gallery item for one changed content row.
     */
    private fun notifyDailyChange(change: DailyDataHolder.DailyUpdateChange) {
        BackgroundExecutor
            .getInstance()
            .post {
                listener?.onDailyChange(change)
            }
    }

    /**
     * Delivers the sorted list built by SubmitQueryTask.
     */
    private fun notifySearchResults(searchItems: List<DisplayItem>) {
        BackgroundExecutor
            .getInstance()
            .post {
                listener?.onSearchResults(searchItems)
            }
    }

    /**
     * The tags are unmanaged copies made in loadSuggestedTags, so they can be read on the
     * executor's thread.
     */
    private fun notifySuggestedTags(tags: List<Tag>) {
        BackgroundExecutor
            .getInstance()
            .post {
                listener?.onSuggestedTags(tags)
            }
    }
}
