/*
 * Builds three tap-to-open notifications on one low-importance local channel, each launching
 * NotificationActivity with extras that name an in-app destination. Every builder follows the same
 * path: it fills an Intent, wraps it in a PendingIntent with its own request code, resolves the
 * channel name string as the channel id and returns an auto-cancelling BigTextStyle notification.
 * createChannel registers the channel, and isChannelCreated asks the inherited canNotify about
 * that same name string.
 */
package app.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.elmera.android.R
import com.elmera.app.notifications.NotificationActivity
import app.notification.BaseNotification
import app.util.NotificationChannels
import app.util.PendingIntents

class NotificationFactory(context: Context) : BaseNotification(context) {
    /**
     * Kept as a field because the constructor parameter is also handed to BaseNotification; every
     * builder resolves strings, plurals and intents through it.
     */
    private val context: Context = context
    /**
     * Registers the channel from its name and description resources; the builders below pass the
     * resolved name string, not a separate id, to NotificationCompat.Builder.
     */
    fun createChannel() {
        NotificationChannels.createLowImportanceChannel(
            context, R.string.local_notifications_channel,
            R.string.local_notifications_channel_description
        )
    }

    fun buildMemoriesNotification(
        contentCount: Int, yearsAgo: Int,
        year: Int
    ): Notification {
        val intent = Intent(context, NotificationActivity::class.java)
        intent.putExtra("app_destination", "timeMachine")
        intent.putExtra("arg_year", year)
        // Request codes 30003, 30002 and 30001 keep the three PendingIntents apart;
        // FLAG_UPDATE_CURRENT swaps in the new extras when one with the same code already exists,
        // so the latest arg_year wins.
        val pendingIntent = PendingIntents.createActivityPendingIntent(
            context,
            30003, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelName = context.getString(R.string.local_notifications_channel)
        // yearsAgo both picks the plural form and fills the text, e.g. yearsAgo 1 selects the
        // "one" quantity.
        val contentTitle = context.resources.getQuantityString(
            R.plurals.notification_memories_title,
            yearsAgo, yearsAgo
        )
        // The plural form is chosen by yearsAgo while the format arguments are contentCount then
        // yearsAgo, e.g. 12 items from 1 year ago uses the "one" form filled with 12 and 1.
        val contentMessage = context.resources.getQuantityString(
            R.plurals.notification_memories_body, yearsAgo,
            contentCount, yearsAgo
        )
        // Auto-cancel removes the notification once tapped; BigTextStyle repeats the message so
        // the full text shows when expanded.
        val builder = NotificationCompat.Builder(context, channelName)
            .setAutoCancel(true)
            .setContentTitle(contentTitle)
            .setContentText(contentMessage)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentMessage))
            .setContentIntent(pendingIntent)
        return builder.build()
    }

    fun buildUploadReminder(contentToUpload: Int): Notification {
        val intent = Intent(context, NotificationActivity::class.java)
        intent.putExtra("app_destination", "photos")
        val pendingIntent = PendingIntents.createActivityPendingIntent(
            context,
            30002, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelName = context.getString(R.string.local_notifications_channel)
        // Quantity and format argument are both contentToUpload.
        val contentMessage = context.resources.getQuantityString(
            R.plurals.notification_upload_reminder_message,
            contentToUpload, contentToUpload
        )
        val builder = NotificationCompat.Builder(context, channelName)
            .setAutoCancel(true)
            .setContentTitle(context.getString(R.string.notification_upload_reminder_title))
            .setContentText(contentMessage)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentMessage))
            .setContentIntent(pendingIntent)
        return builder.build()
    }

    fun buildUnopenedNotification(): Notification {
        val intent = Intent(context, NotificationActivity::class.java)
        intent.putExtra("app_destination", "photos")
        // Same destination as the upload reminder, plus a flag the activity receives to show a
        // welcome-back dialog.
        intent.putExtra("show_welcome_back_dialog", true)
        val pendingIntent = PendingIntents.createActivityPendingIntent(
            context,
            30001, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelName = context.getString(R.string.local_notifications_channel)
        val contentMessage = context.getString(R.string.notification_long_time_unopened_body)
        val builder = NotificationCompat.Builder(context, channelName)
            .setAutoCancel(true)
            .setContentTitle(context.getString(R.string.notification_long_time_unopened_title))
            .setContentText(contentMessage)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentMessage))
            .setContentIntent(pendingIntent)
        return builder.build()
    }

    /**
     * Recomputed on each read from the current channel name string.
     */
    val isChannelCreated: Boolean
        get() {
            val channelName = context.getString(R.string.local_notifications_channel)
            return canNotify(channelName)
        }

    companion object
}
