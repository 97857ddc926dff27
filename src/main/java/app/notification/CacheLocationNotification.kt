/*
 * Shows an ongoing progress notification while the cache location is being moved. createChannel
 * sets up the low-importance channel, buildNotification creates the builder and returns the first
 * notification, and updateProgress changes that same builder and reposts it under ID. The builder
 * is shared between these calls.
 */
package app.notification

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import com.elmera.android.R

import app.util.NotificationChannels

class CacheLocationNotification(private val context: Context) : BaseNotification(context) {

    companion object {
        const val ID = 30002
    }

    /**
     * Set only by buildNotification, so updateProgress called first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder

    fun createChannel() {
        NotificationChannels.createLowImportanceChannel(
            context,
            R.string.settings_cache_location_notification_channel,
            R.string.settings_cache_location_notification_channel_description
        )
    }

    fun buildNotification(): Notification {
        val pendingIntent = createPendingIntent()

        // The channel id is read from the same string resource that createChannel passes as the
        // channel name. The bar starts at 1 of 100 and is determinate, so it shows as already
        // moving.
        notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.settings_cache_location_notification_channel))
            .setOngoing(true)
            .setContentTitle(context.getText(R.string.settings_cache_location_migration_dialog_title_in_progress))
            .setProgress(100, 1, false)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)

        return notificationBuilder.build()
    }

    /**
     * progress is read as a percentage of the same maximum of 100. For example, 40 fills the bar
     * to 40/100 and is formatted into the subtitle.
     */
    fun updateProgress(progress: Int) {
        val contentText =
            context.getString(R.string.settings_cache_location_migration_dialog_subtitle, progress)

        notificationBuilder
            .setProgress(100, progress, false)
            .setContentText(contentText)

        // Posting under the fixed ID replaces the previous notification rather than adding a new
        // one.
        notify(ID, notificationBuilder.build())
    }

}
