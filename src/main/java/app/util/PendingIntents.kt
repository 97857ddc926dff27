/*
 * Builds activity PendingIntents that are always immutable on Android 6.0 and newer, where
 * FLAG_IMMUTABLE exists.
 */
package app.util

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.getActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION_CODES.M

object PendingIntents {

    @JvmStatic
    fun createActivityPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent {
        var newFlags = flags
        if (Build.VERSION.SDK_INT >= M) {
            // The caller's flags are kept, so FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or
            // FLAG_IMMUTABLE.
            newFlags = newFlags or FLAG_IMMUTABLE
        }
        return getActivity(context, requestCode, intent, newFlags)
    }

}
