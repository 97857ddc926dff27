/*
 * Shows a high-priority push notification built from a message's data map. The map supplies the
 * title and body, plus either a deep-link URL or an in-app destination that decides what a tap on
 * the notification opens.
 */
package app.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.notification.BaseNotification
import app.util.NotificationChannels
import app.util.PendingIntents
import com.elmera.android.R
import com.elmera.app.notifications.NotificationActivity

class PushNotificationHelper(private val context: Context) : BaseNotification(context) {

    fun createNotificationChannel() {
        NotificationChannels.createChannel(
            context,
            R.string.push_notifications_channel,
            R.string.push_notifications_channel_description,
            NotificationManager.IMPORTANCE_HIGH
        )
    }

    private fun buildPendingIntent(data: Map<String, String>, requestCode: Int): PendingIntent? {
        val intent: Intent
        // navigateToURL wins when both keys are present, and it opens as a view intent in whatever
        // app handles the URI.
        val navigateToUrl = data["navigateToURL"]
        // Handle deep linking (if exists)
        if (navigateToUrl != null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(navigateToUrl)
        } else {
            // Handle redirection within the app
            val destination = data["navigateToApp"]
            intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra("app_destination", destination)
        }
        return PendingIntents.createActivityPendingIntent(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun showNotification(data: Map<String, String>) {
        // The current time truncated to an Int is both the pending intent request code and the
        // notification id, so notifications posted at different milliseconds normally get
        // different ids and don't replace each other.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = buildPendingIntent(data, requestCode)
        val largeIcon = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.ic_notification_large
        )
        // The channel id is the text of the push_notifications_channel string, the same resource
        // passed to createChannel above.
        val builder = NotificationCompat.Builder(
            context,
            context.getString(R.string.push_notifications_channel)
        )
            .setDefaults(-0x1)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setLargeIcon(largeIcon)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setStyle(NotificationCompat.BigTextStyle().bigText(data["body"]))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val notification = builder.build()
        notify(requestCode, notification)
    }
}
