/*
 * Refills the Realm-stored queue of LocalNotification entries once, on a background HandlerThread.
 * start creates the thread and posts ScheduleTask, which opens the default Realm, drops
 * unimportant entries, writes type 0 and 2 entries seven days ahead, then plans type 1 Time
 * Machine entries. It finally posts ShutdownTask, which closes that Realm and quits the thread.
 * The realm, handler and thread fields are the state these tasks share.
 */
package app.notifications

import android.os.Handler
import android.os.HandlerThread
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.LocalNotification
import io.realm.Realm
import logging.Logger
import org.threeten.bp.temporal.ChronoUnit
import app.preferences.PreferenceStore
import queries.QueryHelper
import java.util.concurrent.TimeUnit

class NotificationScheduler(private val sharedPrefsHelper: PreferenceStore) {
  private var handler: Handler? = null
  private var thread: HandlerThread? = null
  private var realm: Realm? = null

  /**
   * Counts calendar days from today to the same date monthsAhead later, so the result varies by
   * month, e.g. 3 months from Jan 15 to Apr 15 in a non-leap year is 31 + 28 + 31 = 90.
   */
  private fun daysUntil(monthsAhead: Long): Long {
    val currentDate = LocalDate.now()
    val futureDate = currentDate.plusMonths(monthsAhead)
    return ChronoUnit.DAYS.between(currentDate, futureDate)
  }

  /**
   * Returns the smallest taken_at among visible content of the displayed users; Realm's min gives
   * null when nothing matches, and excluding 0 keeps undated items from becoming the oldest.
   */
  private fun findOldestTakenAt(
    realm: Realm,
    usersToDisplay: Array<Int>
  ): Number? {

    val items = realm.where(Content::class.java)
    val visible = items.equalTo("visible", true)
    val constrained = QueryHelper.whereIn(visible, "user_id", usersToDisplay)
    val dated = constrained.greaterThan("taken_at", 0)
    val results = dated.findAll()
    return results.min("taken_at")
  }

  /**
   * Stores one entry whose scheduledDay is an epoch day, e.g. daysLater 7 gives today's epoch day
   * plus 7; isImportant is left unset.
   */
  private fun scheduleNotification(realm: Realm, 
          type: Int, daysLater: Int) {

    val notification = LocalNotification()
    val date =
      LocalDate.now()
        .plusDays(daysLater.toLong())
    val scheduledDay = date.toEpochDay()
    notification.setScheduledDay(scheduledDay)
    notification.setType(type)
    realm.executeTransaction { t: Realm -> t.insertOrUpdate(notification) }
  }

  /**
   * Removes entries whose isImportant is false or null in one transaction, so only entries marked
   * important survive each run.
   */
  private fun clearUnimportant(realm: Realm) {
    realm.executeTransaction { realmInstance: Realm ->
      realmInstance.where(LocalNotification::class.java)
        .beginGroup()
        .equalTo("isImportant", false)
        .or()
        .isNull("isImportant")
        .endGroup()
        .findAll()
        .deleteAllFromRealm()
    }
  }

  private fun scheduleTimeMachine(realm: Realm) {
    val usersToDisplay = sharedPrefsHelper.usersToDisplay
    val oldestTakenAt = findOldestTakenAt(realm, usersToDisplay) ?: run {
      Logger.log(
        "There is no content with date. Nothing to schedule."
      )
      return
    }
    // taken_at is read as epoch milliseconds in UTC.
    val oldestInstant = Instant.ofEpochMilli(oldestTakenAt.toLong())
    val oldestDate = oldestInstant.atOffset(ZoneOffset.UTC).toLocalDateTime()
    val now = LocalDateTime.now()
    // The window starts a week ahead and the loop runs capacity + 1 times because 0..capacity is
    // inclusive, e.g. 91 days when capacity is 90.
    val firstDay = now.plusDays(7L)
    var day = firstDay
    val totalMonths = 3L
    val daysUntil = daysUntil(totalMonths)
    val capacity = daysUntil.toInt()
    val list: MutableList<LocalNotification> = ArrayList(capacity)
    for (index in 0..capacity) {
      // Step back year by year to find the past date with the most content on this calendar day.
      var start = day
      var memoryDate = 0L
      var maxCount = 0
      // The bound is checked before stepping back, so the last year queried can lie before
      // oldestDate; with a strict greater-than, ties keep the more recent year.
      while (start.compareTo(oldestDate) >= 0) {
        start = start.minusYears(1L)
        val items = realm.where(Content::class.java)
        val visible = items.equalTo("visible", true)
        val takenDay = visible.equalTo("taken_day", start.getDayOfMonth())
        // The stored taken_month is one lower than getMonthValue(), so the query subtracts 1 to match.
        val takenMonth = takenDay.equalTo("taken_month", start.getMonthValue() - 1)
        val takenYear = takenMonth.equalTo("taken_year", start.getYear())
        val constrained = QueryHelper.whereIn(takenYear, "user_id", usersToDisplay)
        val count = constrained.count()
        if (count > maxCount) {
          maxCount = count.toInt()
          // memoryDate keeps the time of day of now, read as UTC.
          memoryDate = start.toInstant(ZoneOffset.UTC).toEpochMilli()
        }
      }
      // A day qualifies only when some past year has at least 10 matching items.
      if (maxCount >= 10) {
        // Converting to epoch days matches the scheduledDay format used by scheduleNotification,
        // so an existing entry of any type on that day counts as already scheduled.
        val dateNotification = day.atOffset(ZoneOffset.UTC).toInstant().toEpochMilli()
        val scheduledDay = realm.where(LocalNotification::class.java)
          .equalTo(
            "scheduledDay",
            TimeUnit.MILLISECONDS.toDays(dateNotification))
          .findFirst()
        if (scheduledDay != null) {
          val logMessage = "Time Machine notification for " + day.getMonth() + "/" + day.getDayOfMonth() + "/" + day.getYear() +
                  " for " + maxCount + " items already scheduled."
          Logger.log(logMessage)
          day = day.plusDays(1L)
        } else {
          val notification = LocalNotification()
          notification.setType(1)
          notification.setScheduledDay(
            TimeUnit.MILLISECONDS.toDays(dateNotification))
          notification.setMemoryDateMillis(memoryDate)
          // Entries with 50 or more items are kept by clearUnimportant on later runs.
          val isImportant = maxCount >= 50
          notification.setImportant(isImportant)
          list.add(notification)
          val logMessage = "New Time Machine notification has been scheduled for ${day.getMonth()}/${day.getDayOfMonth()}/${day.getYear()}."
          Logger.log(logMessage)
          day = day.plusDays(1L)
        }
      } else {
        day = day.plusDays(1L)
      }
    }
    // All new entries are written in one transaction after the loop, so the duplicate lookups
    // inside it see only entries stored before.
    realm.executeTransaction { realmInstance: Realm ->
      realmInstance.insertOrUpdate(list)
    }
    val logMessage = "Time Machine ${list.size} notifications have been scheduled."
    Logger.log(logMessage)
  }

  /**
   * Returns at once; the work runs on the new thread.
   */
  fun start() {
    thread = HandlerThread("NotificationScheduler")
    thread!!.start()
    handler = Handler(thread!!.looper).also { it.post(ScheduleTask()) }
  }

  private inner class ScheduleTask : Runnable {
    override fun run() {
      realm = Realm.getDefaultInstance()
      // Clearing must come first: the type 0 and 2 entries just after have no importance set and
      // would otherwise be deleted.
      clearUnimportant(realm!!)
      scheduleNotification(realm!!, 0, 7)
      scheduleNotification(realm!!, 2, 7)
      scheduleTimeMachine(realm!!)
      // Drops anything still queued and posts shutdown so it runs after this task on the same
      // looper.
      handler?.removeCallbacksAndMessages(null)
      handler?.post(ShutdownTask())
    }
  }

  private inner class ShutdownTask : Runnable {
    override fun run() {
      // Closes the Realm on the thread that opened it, as Realm instances are confined to their
      // thread.
      realm?.close()
      realm = null
      handler?.removeCallbacksAndMessages(null)
      handler = null
      thread?.quit()
      thread?.interrupt()
      thread = null
    }
  }

  companion object
}
