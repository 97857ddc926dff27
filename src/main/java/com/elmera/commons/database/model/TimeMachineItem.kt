/*
 * Realm-stored entry for a span of days in one year at a place, holding lists of Content and
 * Person. getTitle builds a label from the month and day fields, and the content helpers read the
 * first or last item's id or takenAt, returning -1 when the list is empty.
 */
package com.elmera.commons.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TimeMachineItem : RealmObject() {

    var place: String? = null
    /**
     * Primary key, so each stored item has its own year.
     */
    @PrimaryKey
    var year: Int = -1
    var startMonth: String? = null
    var endMonth: String? = null
    var yearAgo: Int = -1
    var startDay: Int = -1
    var endDay: Int = -1
    var locationId: Int = -1
    var createdAt: String? = null
    var hasMoreLocations: Boolean = false
    lateinit var timeMachineContent: RealmList<Content>
    lateinit var timeMachinePeople: RealmList<Person>

    fun getTitle(): String {
        // With the same month and days 3 to 5 this gives "<month> 3 - 5"; differing months give
        // both month-day pairs.
        val descriptor = when {
            startMonth == endMonth && startDay == endDay -> "$startMonth $startDay"
            startMonth == endMonth && startDay != endDay -> "$startMonth $startDay - $endDay"
            else -> "$startMonth $startDay - $endMonth $endDay"
        }

        return "$descriptor, $year"
    }

    fun getThumbnailContentId(): Int = timeMachineContent.first(null)?.id ?: -1

    fun getFirstContentTakenAt(): Long =
        timeMachineContent.first(null)?.takenAt ?: -1

    fun getLastContentTakenAt(): Long =
        timeMachineContent.last(null)?.takenAt ?: -1
}
