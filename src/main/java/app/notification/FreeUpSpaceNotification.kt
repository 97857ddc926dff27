/*
 * Shows an ongoing progress notification while space is being freed. createChannel registers a
 * low-importance channel, buildNotification creates and keeps the builder, and updateProgress
 * changes that builder and reposts it under ID, so buildNotification must run first. It follows
 * the same pattern as the cache location notification.
 */
package app.notification

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import com.elmera.android.R

import app.util.NotificationChannels

class FreeUpSpaceNotification(private val context: Context) : BaseNotification(context) {

    companion object {
        const val ID = 40000;
    }

    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * One string resource is passed as both the channel name and its description.
     */
    fun createChannel() {
        NotificationChannels.createLowImportanceChannel(
            context,
            R.string.settings_free_up_space_processing_title,
            R.string.settings_free_up_space_processing_title
        )
    }

    fun buildNotification(): Notification {
        val pendingIntent = createPendingIntent()

        // The channel id comes from the same processing-title resource used in createChannel and
        // as the title. Progress starts at 1 of 100.
        notificationBuilder = NotificationCompat.Builder(context, context.getString(R.string.settings_free_up_space_processing_title))
            .setOngoing(true)
            .setContentTitle(context.getText(R.string.settings_free_up_space_processing_title))
            .setProgress(100, 1, false)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)

        return notificationBuilder.build()
    }

    /**
     * The subtitle text uses the cache location migration resource, formatted with progress read
     * against a maximum of 100.
     */
    fun updateProgress(progress: Int) {
        val contentText = context.getString(
            R.string.settings_cache_location_migration_dialog_subtitle,
            progress
        )

        notificationBuilder
            .setProgress(100, progress, false)
            .setContentText(contentText)

        // Reposting under the fixed ID updates the existing notification in place.
        notify(ID, notificationBuilder.build())
    }

}
