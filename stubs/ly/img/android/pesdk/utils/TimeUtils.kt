// Stand-in for the photo editor SDK's time unit helpers.
package ly.img.android.pesdk.utils

import java.util.concurrent.TimeUnit

object TimeUtils {
    @JvmStatic
    fun convert(value: Long, from: TimeUnit, to: TimeUnit): Long = to.convert(value, from)

    @JvmStatic
    fun convert(value: Int, from: TimeUnit, to: TimeUnit): Long = to.convert(value.toLong(), from)
}

/** The value converted between time units. */
fun convert(value: Long, from: TimeUnit, to: TimeUnit): Long = to.convert(value, from)

/** The value converted between time units. */
fun convert(value: Int, from: TimeUnit, to: TimeUnit): Long = to.convert(value.toLong(), from)
