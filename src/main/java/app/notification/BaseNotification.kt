/*
 * Base class for the app's notifications, built on NotificationManagerCompat. It posts and cancels
 * notifications by id and checks whether a channel can currently show anything. Its default tap
 * action opens MainActivity.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.elmera.app.ui.main.MainActivity

import app.util.PendingIntents

abstract class BaseNotification(private val context: Context) {
    private val notificationManager = androidx.core.app.NotificationManagerCompat.from(context)

    /**
     * Subclasses may override this; by default a tap opens MainActivity, with request code 0 and
     * no flags.
     */
    open fun createPendingIntent(): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        return PendingIntents.createActivityPendingIntent(context, 0, intent, 0)
    }

    protected fun getNotificationManager() = notificationManager

    fun notify(id: Int, notification: Notification) {
        notificationManager.notify(id, notification)
    }

    fun cancelNotification(id: Int) {
        notificationManager.cancel(id)
    }

    /**
     * On Android O and later the channel must exist and have an importance other than NONE. Below
     * O, only the app-wide switch is checked.
     */
    fun canNotify(channelId: String): Boolean {
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.getNotificationChannel(channelId)
            return channel != null &&
                channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        return true
    }

}
