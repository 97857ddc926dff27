/*
 * Gathers the details of one piece of content from the Realm database and keeps parts of the shown
 * details current. loadContent first attaches change listeners through the presenter's own realm.
 * It then builds a ContentDetails snapshot on an io thread from a separately opened default realm,
 * combining user name, date, tags, persons, faces, camera, location and albums, and hands it to
 * the view on the main thread. Later changes to the content's status or location_id rebind the
 * location, and insertions or deletions in its person list rebind the people. The remaining view
 * methods answer single queries against the presenter's realm.
 */
package app.details

import android.annotation.SuppressLint
import app.base.items.ContentItem
import app.base.view.RealmPresenter
import app.config.UserStatus
import app.contents.model.AlbumPreview
import app.contents.model.CaptureInfo
import app.contents.model.ContentDetails
import app.contents.model.DateTimeInfo
import app.contents.model.LocationInfoV1
import app.contents.model.NamedItem
import app.util.DateUtils
import app.util.LocationResolver
import com.elmera.commons.database.model.Camera
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.ContentLocation
import com.elmera.commons.database.model.FaceContent
import com.elmera.commons.database.model.Location
import com.elmera.commons.database.model.Tag
import com.elmera.commons.database.model.TagContent
import com.elmera.commons.database.model.User
import io.realm.ObjectChangeSet
import io.realm.Realm
import java.util.Calendar
import io.reactivex.Flowable

class ContentDetailsPresenter(
    private val configurationManager: UserStatus,
) : RealmPresenter<ContentDetailsState>(), ContentDetailsView {

    /**
     * Find the user name for this content
     */
    private fun findUserName(realm: Realm, content: Content): String? {
        // The result is null when no User has the content's user id.
        val user = realm.where(User::class.java)
            .equalTo("id", content.getUserId())
            .findFirst()
        return user?.getName()
    }

    /**
     * Build the date info for this content
     */
    private fun buildDateInfo(content: Content): DateTimeInfo {
        // Both 0 and Long.MIN_VALUE mean there is no capture time, so DateTimeInfo.EMPTY is
        // returned and no Calendar is built.
        if (content.getTakenAt() == 0L || content.getTakenAt() == Long.MIN_VALUE) {
            return DateTimeInfo.EMPTY
        }
        // One Calendar instant feeds the date text, the time text and the stored millis, so all
        // three describe the same moment.
        val cal = DateUtils.toCalendar(content)
        val date = DateUtils.formatFullDate(cal.getTime())
        val time = DateUtils.formatTime(cal.getTime())
        val dateTime = DateTimeInfo(cal.timeInMillis, date, time)
        dateTime.setTimezone(DateUtils.formatMonthDayYear(cal.getTime()))
        return dateTime
    }

    /**
     * Get/create the location info for this content
     */
    private fun resolveLocation(realm: Realm, content: Content): NamedItem {
        // In restricted mode the ContentLocation table is not read, and the result depends only on
        // whether location processing has finished for this content.
        if (configurationManager.isRestricted()) {
            var location: NamedItem
            if (content.isLocationProcessed()) {
                // Resolving needs an activity, so the location falls back to UNKNOWN when no view
                // or activity is attached, or when the resolver gives null.
                location = view?.activity?.let { LocationResolver.resolve(it, realm, content.getLocationId()) } ?: LocationInfoV1.UNKNOWN;
            } else {
                // Unprocessed content reports UNAVAILABLE rather than UNKNOWN.
                location = LocationInfoV1.UNAVAILABLE;
            }
            return location;
        }

        // Otherwise we return the location info
        val locationInfo = realm.where(ContentLocation::class.java)
            .equalTo("id", content.getLocationId())
            .findFirst()
        // The ContentLocation row is matched by the content's location id, and its names are
        // copied into a plain LocationInfoV1 that does not depend on the realm.
        if (locationInfo != null) {
            return LocationInfoV1(
                locationInfo.getId(),
                locationInfo.getName(),
                locationInfo.getCityName(),
                locationInfo.getParentName(),
                locationInfo.getParentNameShort(),
                locationInfo.getCountryName(),
                3
            )
        }
        // When no ContentLocation row has the content's location id, the result is UNKNOWN.
        return LocationInfoV1.UNKNOWN
    }

    /**
     * Build a list of tag names
     */
    private fun collectTagNames(realm: Realm, content: Content): ArrayList<String> {
        // Each TagContent link for this content costs one extra Tag query.
        val tagNames = ArrayList<String>()
        val allTags = realm.where(TagContent::class.java)
            .equalTo("content_id", content.getId())
            .findAll()
        for (tagContent in allTags) {
            val tag = realm.where(Tag::class.java)
                .equalTo("id", tagContent.getTagId()).findFirst()
            // Links whose Tag is missing or unnamed are skipped, so three links with one dangling
            // give two names.
            tag?.getName()?.let { tagNames.add(it) }
        }
        return ArrayList(tagNames)
    }

    /**
     * Check if we have any faces for this content
     */
    private fun hasFaces(realm: Realm, content: Content): Boolean {
        // Only the number of FaceContent rows matters, and one or more means the content has
        // faces.
        val facesCount = realm.where(FaceContent::class.java)
            .equalTo("content_id", content.getId()).count()
        return facesCount > 0
    }

    /**
     * Opens its own default realm, which use closes when the block ends, so this can run off the
     * presenter's thread. Every value it returns is a detached copy or plain data. Returns null
     * when no Content has this id.
     */
    private fun loadDetails(id: Int): ContentDetails? {
        var detailsInfo: ContentDetails? = null
        Realm.getDefaultInstance().use { realm ->
            val content = realm.where(Content::class.java)
                .equalTo("id", id).findFirst() ?: return null
            // Depth 0 copies the content's own fields without following its links, so the copy
            // stays readable after this realm closes.
            val localContent = realm.copyFromRealm(content, 0)
            val user = findUserName(realm, content)
            val dateTime = buildDateInfo(content)
            val tags = collectTagNames(realm, content)
            // Persons are copied too, because a live list from this realm could not be read once
            // the realm closes.
            val persons = realm.copyFromRealm(content.getPersons(), 0)
            val hasFaces = hasFaces(realm, content)
            val captureInfo = buildCameraInfo(realm, content)
            val locationInfo = resolveLocation(realm, content)
            val albums = buildAlbumList(content)
            detailsInfo = ContentDetails(
                localContent,
                user,
                dateTime,
                tags,
                persons,
                hasFaces,
                captureInfo,
                locationInfo,
                albums
            )
        }
        return detailsInfo
    }

    /**
     * Register listeners for any changes that interest us
     */
    private fun registerListeners(id: Int) {
        // Listen for when the content gets changed
        val realm = this.realm
        // Listeners are registered on objects from the presenter's realm, not on a freshly opened
        // one.
        val content: Content? = realm.where(Content::class.java)
            .equalTo("id", id).findFirst()
        // If no Content has this id, no listener is attached at all.
        content?.addChangeListener { item: Content, changeSet: ObjectChangeSet? ->
            this.onContentChanged(item, changeSet)
        }

        // Listen for changes to any persons in our content
        if (content?.getPersons() != null) {
            // Edits inside existing persons are ignored, and only inserted or removed persons
            // trigger a rebind.
            content.getPersons().addChangeListener { persons, changeSet ->
                // Only update if we have insertions/deletions to the list
                if (!changeSet.getInsertions().isEmpty() || !changeSet.getDeletions().isEmpty()) {
                    // Ensure we dont crash if it has been deleted
                    val currentRealm = this.realm
                    // The callback can fire after the presenter's realm is gone or closed, and in
                    // that case it returns without touching the view.
                    if (currentRealm == null || currentRealm.isClosed) {
                        return@addChangeListener
                    }
                    // The people are copied out before binding, and faces are recounted against
                    // the current realm.
                    val localPersons = currentRealm.copyFromRealm(persons, 0)
                    val hasFaces = hasFaces(currentRealm, content)
                    view?.bindPeople(localPersons, hasFaces, true)
                }
            }
        }
    }

    /**
     * Handle when the content changes
     */
    private fun onContentChanged(content: Content, changeSet: ObjectChangeSet?) {
        // Nothing is rebound when the change set is null or the view is detached.
        if (changeSet != null && isViewAttached()) {
            // If the status or location changed then we need to update the location
            if (changeSet.isFieldChanged("status") || changeSet.isFieldChanged("location_id")) {
                val realm = this.realm
                val location = resolveLocation(realm, content)
                view?.bindLocation(location)
            }
        }
    }

    private fun buildAlbumList(content: Content): List<AlbumPreview> {
        // Wraps each album of the content in a preview, keeping the list order.
        return content.getAlbums().map { album -> AlbumPreview(album) }
    }

    private fun buildCameraInfo(realm: Realm, content: Content): CaptureInfo {
        // A missing camera gives a null name, and CaptureInfo still receives the content.
        val camera = realm.where(Camera::class.java).equalTo("id", content.getCameraId()).findFirst()
        val name: String? = camera?.getDisplayName()
        return CaptureInfo(content, name)
    }

    override fun isDeleted(contentId: Int): Boolean {
        // True for content that has a deleted_at (it is in the trash), false otherwise.
        return this.realm.where(Content::class.java)
            .equalTo("id", contentId)
            .isNotNull("deleted_at")
            .findFirst() != null;
    }

    override fun isOptimized(id: Int): Boolean {
        val content = this.realm.where(Content::class.java)
            .equalTo("id", id)
            .findFirst()
        if (content == null) {
            return false
        }
        // The content counts as optimized when the flag is 1 or the local media id is nonzero. For
        // example, a null flag with local media id 42 gives true, while a flag of 0 with id 0
        // gives false.
        val optimized = content.getOptimized()?.toInt()
        return (optimized != null && optimized == 1) || (content.getLocalMediaId() != 0L)
    }

    /**
     * Load the full details for the content
     */
    @SuppressLint("CheckResult")
    override fun loadContent(id: Int) {
        // Listen for changes to the content
        this.registerListeners(id)
        // Listeners are attached first on the calling thread. The details are then built on an io
        // thread, which is why loadDetails opens its own realm, and they are handed to the view on
        // the main thread.
        Flowable.fromCallable { this.loadDetails(id) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { info: ContentDetails? ->
                if (info != null) {
                    view?.showContentInfo(info)
                }
            }
    }

    /**
     * Check if we have a location with this id
     */
    override fun hasLocation(contentId: Int): Boolean {
        // The content id is compared against both ContentLocation ids and Location ids, and a
        // match in ContentLocation returns before the second count.
        var realm = this.realm

        // There is a location if a content location has this id
        val hasContentLocation = realm.where(ContentLocation::class.java)
            .equalTo("id", contentId)
            .count() > 0
        if (hasContentLocation) {
            return true
        }

        // Or if we have a location that matches
        val location = realm.where(Location::class.java)
            .equalTo("id", contentId)
            .count()
        return location > 0
    }

    /**
     * Check if we have contnet for the input date
     */
    override fun hasContentOnDate(date: Long): Boolean {

        // Calculate the date part
        val calendar = Calendar.getInstance()
        // The instant is split into year, month and day in the device's default time zone, and
        // Calendar.MONTH counts January as 0.
        calendar.timeInMillis = date

        // Find a photo that matches
        return this.realm.where(Content::class.java)
            .equalTo("taken_year", calendar[Calendar.YEAR])
            .equalTo("taken_month", calendar[Calendar.MONTH])
            .equalTo("taken_day", calendar[Calendar.DAY_OF_MONTH])
            .count() > 0
    }

    /**
     * Create the item for this content
     */
    override fun createContentItem(contentId: Int): ContentItem {
        // The lookup uses the presenter's realm, so a found Content reaches ContentItem as a
        // managed object rather than a copy.
        val content = this.realm.where(Content::class.java)
            .equalTo("id", contentId)
            .findFirst()
        return ContentItem(content)
    }

}
