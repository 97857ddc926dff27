// Stand-in for the photo editor SDK's duration formatter (m:ss).
package ly.img.android.pesdk.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeFormat {
    @JvmStatic
    fun formatDuration(duration: Long, unit: TimeUnit): String {
        val seconds = unit.toSeconds(duration)
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
    }
}
