/*
 * Runs a weekly background job that shows at most one local reminder per run, chosen from the
 * notification records stored in Realm for the current day. schedule enqueues a unique seven-day
 * periodic request whose first run falls at 11:00 a week ahead. Each doWork reads today's records
 * sorted by type and deletes each record as it handles it. It then tries the upload, memories or
 * "missed you" reminder according to the record's type and stops the run once a reminder has been
 * shown.
 */
package com.elmera.app.notifications.local

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notifications.NotificationFactory
import app.preferences.PreferenceStore
import app.util.TimeMachine
import com.elmera.app.storage.local.MediaStoreRepository
import com.elmera.app.ui.MonumentApplication
import com.elmera.commons.database.model.LocalContent
import com.elmera.commons.database.model.LocalNotification
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.Logger
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoUnit

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {

        @JvmStatic
        fun schedule(context: Context) {
            // KEEP leaves an already enqueued "NotificationWorker" in place, so calling schedule
            // again neither resets its timing nor adds a second job.
            val worker = PeriodicWorkRequest.Builder(NotificationWorker::class.java, 7, TimeUnit.DAYS)
                .setInitialDelay(computeInitialDelayMillis(), TimeUnit.MILLISECONDS)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("NotificationWorker", ExistingPeriodicWorkPolicy.KEEP, worker)
        }

        // Delay until 11:00:00 seven days from now.
        private fun computeInitialDelayMillis(): Long {
            // Example: at 09:30:15 the target is 11:00:00 a week later, a delay of seven days plus
            // 1 h 29 min 45 s; at 14:00:00 the delay is six days and 21 hours.
            val now = LocalDateTime.now()
            val scheduledTime = now.plusDays(7L).withHour(11).withMinute(0).withSecond(0)
            return ChronoUnit.MILLIS.between(now, scheduledTime)
        }
    }

    @Inject
    lateinit var notificationsManager: NotificationFactory

    @Inject
    lateinit var mediaStoreRepository: MediaStoreRepository

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    init {
        // Fields are injected through the application component during construction, so they are
        // set before doWork runs.
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectNotificationWorker(this)
    }

    override fun doWork(): Result {

        Realm.getDefaultInstance().use { realm ->

            val todayEpochDay = LocalDate.now().toEpochDay()

            // Ascending type order tries type 0 (upload) first, then 1 (memories), then 2 (missed
            // you); when a reminder is not shown, the loop moves on to the next record.
            val realmResults = realm.where(LocalNotification::class.java)
                .equalTo("scheduledDay", todayEpochDay)
                .sort("type", Sort.ASCENDING)
                .findAll()

            Logger.instance.log("${realmResults.size} scheduled for today.")

            realmResults.forEach {

                // An unmanaged copy is taken first because the managed object can no longer be
                // read once the next step deletes it.
                val notification = realm.copyFromRealm(it)

                // The record is removed before its reminder is attempted. A skipped type 1 record
                // is therefore gone for good, while types 0 and 2 write their own follow-up
                // record.
                deleteNotification(realm, it)

                when (notification.type) {

                    0 -> {

                        val shown = showUploadReminder(realm)

                        if (shown) {
                            Logger.instance.log("Upload reminder has been shown.")
                            // At most one notification is shown per run; any remaining entries for
                            // today are moved to the next weekly run.
                            deferRemaining(realm, realmResults)
                            return Result.success()
                        }
                    }
                    1 -> {

                        val shown = showMemoriesReminder(realm, notification)

                        if (shown) {
                            Logger.instance.log("Time Machine reminder has been shown.")
                            deferRemaining(realm, realmResults)
                            return Result.success()
                        }
                    }
                    2 -> {

                        showMissYouReminder(realm)
                        Logger.instance.log("We missed you reminder has been shown.")
                        return Result.success()
                    }
                }
            }
        }

        Logger.instance.log("There are no scheduled notifications for today.")

        return Result.success()
    }

    /**
     * Posts the "missed you" notification under id 30001 and stores a new type 2 record seven days
     * ahead, so the reminder recurs next week.
     */
    private fun showMissYouReminder(realm: Realm) {

        val notification = LocalNotification().apply {
            scheduledDay = LocalDate.now().plusDays(7L).toEpochDay()
            type = 2
        }

        notificationsManager.apply {
            createChannel()
            notify(30001, buildUnopenedNotification())
        }

        saveNotification(realm, notification)
    }

    /**
     * Returns true only when a reminder was posted. Every path stores a new type 0 record seven
     * days ahead, so the check recurs weekly even when it is skipped because isUserEnabled is set
     * or nothing is waiting.
     */
    private fun showUploadReminder(realm: Realm): Boolean {

        val notification = LocalNotification().apply {
            scheduledDay = LocalDate.now().plusDays(7L).toEpochDay()
            type = 0
        }

        val logger = Logger.instance

        if (sharedPrefsHelper.isUserEnabled) {
            logger.log("Auto Upload is enabled. Skip upload reminder notification.")
            saveNotification(realm, notification)
            return false
        }

        val uploadCount = countContentToUpload(realm)
        logger.log("showUploadReminder: contentToUploadCount=$uploadCount")
        if (uploadCount <= 0) {
            logger.log("There is no new content to upload.")
            saveNotification(realm, notification)
            return false
        } else {
            notificationsManager.apply {
                createChannel()
                notify(30002, buildUploadReminder(uploadCount))
            }
            saveNotification(realm, notification)
            return true
        }
    }

    /**
     * Sums the item counts of all albums from reloadAlbums and subtracts the Realm content whose
     * uploadingStatus is 2. For example, 120 device items and 100 such records give 20. A negative
     * result is treated like zero by showUploadReminder.
     */
    private fun countContentToUpload(realm: Realm): Int {

        val uploadedCount = realm
            .where(LocalContent::class.java)
            .equalTo("uploadingStatus", 2)
            .count()
            .toInt()

        var deviceContentCount = 0

        mediaStoreRepository.reloadAlbums().forEach { deviceContentCount += it.count }

        return deviceContentCount - uploadedCount
    }

    private fun showMemoriesReminder(realm: Realm, notification: LocalNotification): Boolean {

        val logger = Logger.instance
        logger.log("showMemoriesReminder: $notification")

        val usersToDisplay = sharedPrefsHelper.usersToDisplay

        // The !! throws if a type 1 record has no memoryDateMillis.
        val memoryDateMillis = notification.memoryDateMillis!!
        val memoryDate = Instant.ofEpochMilli(memoryDateMillis).atZone(ZoneOffset.UTC)
        // The year is taken three days after the memory date in UTC, so a memory on 30 December
        // 2019 gives a momentYear of 2020.
        val momentYear = memoryDate.toLocalDate().plusDays(3L).year
        val currentYear = LocalDate.now().year

        // The scheduled epoch day becomes UTC midnight of that date, with its year replaced by
        // momentYear. For example, 2 January 2024 with a momentYear of 2020 gives 2020-01-02T00:00
        // and a yearsAgo of 4.
        val dateTimeToShow = Instant.ofEpochMilli(TimeUnit.DAYS.toMillis(notification.scheduledDay))
            .atZone(ZoneOffset.UTC).toLocalDateTime()
            .withYear(momentYear)

        val timeFrame = TimeMachine.timeMachineWindow(dateTimeToShow)
        val timeFrameStart = timeFrame.first
        val timeFrameEnd = timeFrame.second

        val contentForTimeFrame = TimeMachine.queryContentInRange(
            realm,
            timeFrameStart,
            timeFrameEnd,
            usersToDisplay
        )
        val contentCountToShow = contentForTimeFrame.size

        logger.log(
            "usersToDisplay=[${usersToDisplay.joinToString()}], " +
                    "momentYear=$momentYear, " +
                    "currentYear=$currentYear, " +
                    "yearsAgo=${currentYear - momentYear}, " +
                    "dateTimeToShow=$dateTimeToShow, " +
                    "contentCountToShow=$contentCountToShow, " +
                    "timeFrameStart=$timeFrameStart, " +
                    "timeFrameEnd=$timeFrameEnd"
        )

        // When no content matches, neither a notification nor a new record is produced, and the
        // caller moves on to the next of today's records.
        if (contentForTimeFrame.isEmpty()) {
            logger.log("There is no content for this time range. Notification won't be shown.")
            return false
        }

        TimeMachine.evaluateTimeMachine(realm, usersToDisplay)

        notificationsManager.apply {
            createChannel()
            notify(30003, buildMemoriesNotification(contentCountToShow, currentYear - momentYear, momentYear))
        }

        return true
    }

    private fun saveNotification(realm: Realm, notification: LocalNotification) =
        realm.executeTransaction { it.insertOrUpdate(notification) }

    /**
     * Moves every record still in today's results to seven days ahead. The snapshot keeps the
     * iterated set fixed while edits to scheduledDay take records out of the live query.
     */
    private fun deferRemaining(realm: Realm, remaining: RealmResults<LocalNotification>) {
        val nextDay = LocalDate.now().plusDays(7L).toEpochDay()
        realm.executeTransaction { remaining.createSnapshot().forEach { it.scheduledDay = nextDay } }
    }

    private fun deleteNotification(realm: Realm, notification: LocalNotification) = realm
        .executeTransaction { notification.deleteFromRealm() }
}
