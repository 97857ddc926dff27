/*
 * Shows and updates a single upload notification under one id on a low-importance channel.
 * buildNotification creates the shared builder with an indeterminate bar and a cancel action that
 * sends a broadcast. showProgress and showPaused then change and re-post that same builder, so
 * buildNotification must run first. showCompleted cancels the notification, recreates the channel
 * and posts a separate completion notice under the same id.
 */
package app.upload

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import app.notification.BaseNotification
import app.util.NotificationChannels
import app.util.PendingIntents
import com.elmera.android.R
import com.elmera.app.ui.upload.progress.UploadStatusActivity
import com.elmera.app.upload.UploadNotificationActionBroadcastReceiver

class UploadNotificationManager(private val context: Context) : BaseNotification(context) {

    private val channelId = context.getString(R.string.upload_manager_notification_channel)
    /**
     * Set only by buildNotification; showProgress and showPaused throw
     * UninitializedPropertyAccessException before that, and settings one of them makes stay in
     * place for the next.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Built again on each read; with request code 0 and the same intent, every read matches one
     * PendingIntent, and FLAG_IMMUTABLE is passed only from API 23, where it exists.
     */
    private val cancelIntent: PendingIntent
        get() {
            val intent = Intent(context, UploadNotificationActionBroadcastReceiver::class.java)
            intent.putExtra("ACTION", "ACTION_CANCEL")

            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            return PendingIntent.getBroadcast(context, 0, intent, flags)
        }

    val pendingIntent: PendingIntent
        get() {
            val intent = Intent(context, UploadStatusActivity::class.java)
            return PendingIntents.createActivityPendingIntent(context, 0, intent, 0)
        }

    fun createChannel() {
        NotificationChannels.createLowImportanceChannel(
            context,
            R.string.upload_manager_notification_channel,
            R.string.upload_manager_notification_channel_description
        )
    }

    fun buildNotification() : Notification {
        val intent = pendingIntent
        // setShowsUserInterface(false) marks the cancel action as opening no activity, so it only
        // fires the broadcast.
        val actionCancel = NotificationCompat.Action.Builder(
            IconCompat.createWithResource(context, R.drawable.ic_close),
            context.getString(R.string.generic_cancel),
            cancelIntent
        )
            .setShowsUserInterface(false)
            .build()

        // The maximum of 100000 matches the scale showProgress uses, and the bar stays
        // indeterminate until the first progress update.
        notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getText(R.string.upload_manager_notification_title))
            .setTicker(context.getText(R.string.upload_manager_notification_title))
            .setProgress(100000, 0, true)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(intent)
            .setAllowSystemGeneratedContextualActions(false)
            .addAction(actionCancel)

        return notificationBuilder.build()
    }

    fun showProgress(total: Int, uploaded: Int, pending: Float) {
        // Scales pending by 1000 against a maximum of 100000, so pending 12.5 gives 12500, a bar
        // filled to 12.5 percent.
        val progress = (pending * 1000).toInt()
        notificationBuilder
            .setProgress(100000, progress, false)
            .setContentTitle(context.getString(R.string.upload_manager_notification_title))
            .setContentText(context.getString(R.string.generic_two_numbers, uploaded, total))
            .setStyle(null)

        val notification = notificationBuilder.build()
        notify(APP_CHANNEL_ID, notification)
    }

    fun showPaused(status: Int, countMedia: Int) {
        notificationBuilder
            .setAutoCancel(true)
            .setContentTitle(context.getString(R.string.upload_manager_pause_title, countMedia))
            .setContentText(context.getText(status))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(status)))
            .setProgress(0, 0, false)

        val notification = notificationBuilder.build()
        notify(APP_CHANNEL_ID, notification)
    }

    fun showCompleted(countMedia: Int) {
        // Removes the ongoing notification before its channel is deleted.
        cancelNotification(APP_CHANNEL_ID)

        try {
            // Deleting and recreating the channel gives it back its default settings; if a
            // SecurityException is thrown, the existing channel is kept.
            getNotificationManager().deleteNotificationChannel(channelId)
            createChannel()
        } catch (ignore: SecurityException) {
            // Ignored
        }

        // A local builder shadows the field, so the field keeps its ongoing-upload settings for a
        // later showProgress or showPaused.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(context.getText(R.string.upload_manager_upload_completed_title))
            .setContentText(context.resources.getQuantityString(R.plurals.upload_status_items_uploaded, countMedia, countMedia))
            .setTicker(context.getText(R.string.upload_manager_upload_completed_title))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notification = notificationBuilder.build()
        notify(APP_CHANNEL_ID, notification)
    }

    companion object {
        /**
         * Every post uses this one id, so each post replaces the one before.
         */
        private const val APP_CHANNEL_ID = 20002
    }
}
