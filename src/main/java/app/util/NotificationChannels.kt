/*
 * Registers notification channels on Android 8.0 and newer, and on older versions the calls do
 * nothing.
 */
package app.util

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_LOW
import android.content.Context
import android.os.Build
import android.os.Build.VERSION_CODES.O
import androidx.annotation.StringRes

object NotificationChannels {

    fun createChannel(
        context: Context,
        @StringRes channelIdRes: Int,
        @StringRes channelDescriptionRes: Int,
        importance: Int
    ) {
        if (Build.VERSION.SDK_INT >= O) {
            val channelId = context.getString(channelIdRes)
            val description = context.getString(channelDescriptionRes)
            // The id string doubles as the user-visible channel name. Registering an id that
            // already exists updates its name and description but leaves its importance unchanged.
            val channel = NotificationChannel(channelId, channelId, importance)
            channel.description = description
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * The lint suppression covers IMPORTANCE_LOW, whose use is harmless below 8.0 because
     * createChannel returns without using it there.
     */
    @SuppressLint("InlinedApi")
    @JvmStatic
    fun createLowImportanceChannel(
        context: Context,
        @StringRes channelIdRes: Int,
        @StringRes channelDescriptionRes: Int
    ) {
        createChannel(context, channelIdRes, channelDescriptionRes, IMPORTANCE_LOW)
    }

}
