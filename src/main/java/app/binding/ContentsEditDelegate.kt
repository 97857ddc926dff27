/*
 * Edit-screen presenter that reads the chosen contents from its Realm and pushes each field to the
 * view. A single content shows its own values, while several show the first content's values
 * flagged as not single. Restricted users see a location only after it is processed, and all
 * others see the stored location.
 */
package app.binding

import app.config.UserStatus
import app.contents.model.DateTimeInfo
import app.contents.model.LocationInfoV1
import app.contents.model.NamedItem
import app.base.view.RealmPresenter
import app.util.DateUtils
import app.util.LocationResolver
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.ContentLocation
import com.elmera.commons.database.model.Tag
import com.elmera.commons.database.model.TagContent

/**
 * Loads the selected contents for the edit screen: the date, location, caption and tags of a
 * single content, or the "various" states when several are selected.
 */
class ContentsEditDelegate(
    private val userStatus: UserStatus
) : RealmPresenter<ContentsEditView>() {

    fun loadContents(ids: Array<Int>) {
        // If no id matches, or no view is attached, the load ends with nothing shown.
        val contents = realm.where(Content::class.java).`in`("id", ids).findAll()
        val first = contents.firstOrNull() ?: return
        val isSingle = contents.size == 1
        val view = view ?: return
        view.showContents(contents)
        view.showDate(buildDateInfo(first), isSingle)
        view.showLocation(resolveLocation(first), isSingle)
        view.showCaption(first.caption, isSingle)
        if (isSingle) {
            view.setSelectedTags(collectTagNames(first))
        } else {
            view.showTags(false)
        }
    }

    private fun buildDateInfo(content: Content): DateTimeInfo {
        // Zero and Long.MIN_VALUE both count as no taken date and give the empty info.
        if (content.takenAt == 0L || content.takenAt == Long.MIN_VALUE) {
            return DateTimeInfo.EMPTY
        }
        val cal = DateUtils.toCalendar(content)
        return DateTimeInfo(cal.timeInMillis, DateUtils.formatFullDate(cal.time), DateUtils.formatTime(cal.time))
    }

    private fun resolveLocation(content: Content): NamedItem {
        if (userStatus.isRestricted()) {
            return if (content.isLocationProcessed()) {
                // view is non-null here because loadContents returns earlier when there is none,
                // and a location that cannot be resolved becomes unknown.
                LocationResolver.resolve(view!!.activity, realm, content.locationId) ?: LocationInfoV1.UNKNOWN
            } else {
                LocationInfoV1.UNAVAILABLE
            }
        }
        val location = realm.where(ContentLocation::class.java)
            .equalTo("id", content.locationId)
            .findFirst() ?: return LocationInfoV1.UNKNOWN
        return LocationInfoV1(location)
    }

    private fun collectTagNames(content: Content): Set<String> {
        // The LinkedHashSet drops repeated tag names and keeps the order in which the links were
        // found.
        val names = LinkedHashSet<String>()
        for (tagContent in realm.where(TagContent::class.java).equalTo("content_id", content.id).findAll()) {
            // A link to a missing tag, or to a tag without a name, adds nothing.
            realm.where(Tag::class.java).equalTo("id", tagContent.tagId).findFirst()?.name?.let { names.add(it) }
        }
        return names
    }
}
