/*
 * Builds the yearly time machine items in Realm. evaluateTimeMachine first checks for items
 * stamped with today's date. If there are none, it clears every item, finds the oldest visible
 * content of the given users and steps back one year at a time to that content's year. For each
 * year, timeMachineWindow gives a seven-day span around the same date, and queryContentInRange
 * fetches the contents in that span. A TimeMachineItemTransaction then writes the year's item
 * through createTimeMachineItem.
 */
package app.util

import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Person
import com.elmera.commons.database.model.TimeMachineItem
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle
import queries.whereIn
import java.util.Locale

/**
 * The time machine: for every earlier year, the displayed users' contents taken within a few days of
 * today's date, as one TimeMachineItem a year (newest content first, with the people in them and
 * the place most of them were taken at). The items are made once a day.
 */
object TimeMachine {
    /** Days before and after the date that a year's contents may be taken on. */
    const val WINDOW_DAYS = 3L

    /**
     * The ISO year-month-day text of the local date. Items are matched against it by string
     * equality, so "today" changes at local midnight.
     */
    private fun today(): String = LocalDate.now().toString()

    @JvmStatic
    fun hasItemForToday(realm: Realm): Boolean =
        realm.where(TimeMachineItem::class.java).equalTo("createdAt", today()).count() > 0

    @JvmStatic
    fun evaluateForUsers(usersToDisplay: Array<Int>) {
        // Opens the default Realm only for this call and closes it afterwards, so the caller's
        // thread needs no Realm of its own. A clean run is never forced from here.
        Realm.getDefaultInstance().use { evaluateTimeMachine(it, usersToDisplay, false) }
    }

    /** The window around a date, in epoch seconds: from the start of its first day to the end of its last. */
    @JvmStatic
    fun timeMachineWindow(date: LocalDateTime): Pair<Long, Long> {
        val zone = ZoneId.systemDefault()
        val day = date.toLocalDate()
        // Worked example with WINDOW_DAYS 3: a date on day D gives a start at midnight of D-3 and
        // an end at midnight of D+4 minus one second, which is the last second of D+3. That is
        // seven whole days, and the date's time of day is dropped.
        val start = day.minusDays(WINDOW_DAYS).atStartOfDay(zone).toEpochSecond()
        val end = day.plusDays(WINDOW_DAYS + 1).atStartOfDay(zone).toEpochSecond() - 1
        return Pair(start, end)
    }

    /** The displayed users' visible contents taken in the window, newest first. */
    @JvmStatic
    fun queryContentInRange(realm: Realm, start: Long, end: Long, usersToDisplay: Array<Int>): RealmResults<Content> =
        realm.where(Content::class.java)
            .equalTo("visible", true)
            .whereIn("user_id", usersToDisplay)
            .between("taken_at", start, end)
            .sort("taken_at", Sort.DESCENDING)
            .findAll()

    /**
     * Makes today's items, unless they are made already and no clean run is asked for.
     */
    @JvmStatic
    fun evaluateTimeMachine(realm: Realm, usersToDisplay: Array<Int>, forceClean: Boolean = false) {
        // Items already stamped with today's createdAt make a second call on the same day return
        // early, unless forceClean is set.
        if (!forceClean && hasItemForToday(realm)) return
        // Every item is removed, not only those of one year, so each run rebuilds the whole set.
        realm.executeTransaction { it.delete(TimeMachineItem::class.java) }
        // When these users have no visible content, min gives null and the function stops after
        // the delete, leaving no items.
        val oldest = realm.where(Content::class.java)
            .equalTo("visible", true)
            .whereIn("user_id", usersToDisplay)
            .min("taken_at")?.toLong() ?: return
        val now = LocalDateTime.now()
        // Turns the oldest taken_at seconds into a local date-time, using the zone's offset now,
        // only to read its year.
        val oldestYear = LocalDateTime.ofEpochSecond(oldest, 0,
            ZoneId.systemDefault().rules.getOffset(now)).year
        // Example: in year Y with the oldest content from Y-5, yearsAgo runs from 1 to 5. If the
        // oldest content is from the current year, the range is empty and no item is made.
        for (yearsAgo in 1..(now.year - oldestYear)) {
            // minusYears keeps the month and day. A 29 February becomes 28 February in a year that
            // has no 29th.
            val date = now.minusYears(yearsAgo.toLong())
            val window = timeMachineWindow(date)
            val contents = queryContentInRange(realm, window.first, window.second, usersToDisplay)
            // A year with no content in its window gets no item.
            if (contents.isEmpty()) continue
            // Each year is written in its own transaction. The results queried here are read
            // inside that transaction, and place is always null from this caller.
            realm.executeTransaction(TimeMachineItemTransaction(yearsAgo, date, contents, realm, null))
        }
    }

    /**
     * One year's item, written in the transaction's Realm: its contents, the people in them, the
     * span of their dates and the place most of them were taken at.
     */
    @JvmStatic
    fun createTimeMachineItem(yearsAgo: Int, date: LocalDateTime, results: RealmResults<*>, realm: Realm,
                              place: String?, transactionRealm: Realm) {
        // The cast is needed because TimeMachineItemTransaction holds a raw RealmResults.
        @Suppress("UNCHECKED_CAST")
        val contents = results as RealmResults<Content>
        val zone = ZoneId.systemDefault()
        // Every content's day is computed with the zone offset in force at date, the target year's
        // date.
        fun dayOf(content: Content) = LocalDateTime.ofEpochSecond(content.takenAt, 0,
            zone.rules.getOffset(date)).toLocalDate()
        // The query sorts newest first, so the first content ends the span and the last one starts
        // it. An empty result would fail here, and evaluateTimeMachine skips empty years before
        // this is reached.
        val newest = dayOf(contents.first()!!)
        val oldest = dayOf(contents.last()!!)
        val item = TimeMachineItem()
        item.year = date.year
        item.yearAgo = yearsAgo
        // Month names are stored as text, localized in the default locale at the time the item is
        // built.
        item.startMonth = oldest.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        item.startDay = oldest.dayOfMonth
        item.endMonth = newest.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        item.endDay = newest.dayOfMonth
        item.createdAt = today()
        item.place = place
        item.timeMachineContent = RealmList<Content>().apply { addAll(contents) }
        val ids = contents.map { it.id }.toSet()
        item.timeMachinePeople = RealmList<Person>().apply {
            // Every Person is loaded, and a person is kept when any of their contents is among
            // this year's content ids.
            addAll(realm.where(Person::class.java).findAll().filter { person -> person.content.any { it.id in ids } })
        }
        // Null and 0 location ids are left out of the count.
        val locations = contents.mapNotNull { it.locationId }.filter { it != 0 }
        // The most frequent location id wins. Example: ids 7, 4, 7 give 7. On a tie, the count map
        // keeps the order in which ids first appear and maxByOrNull keeps the first maximum, so
        // the newest content's location wins. With no locations the value is -1.
        item.locationId = locations.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: -1
        // True only when at least two different nonzero location ids appear.
        item.hasMoreLocations = locations.toSet().size > 1
        // The item is written into the transaction's Realm, while the people were read through the
        // realm parameter.
        transactionRealm.copyToRealmOrUpdate(item)
    }
}
