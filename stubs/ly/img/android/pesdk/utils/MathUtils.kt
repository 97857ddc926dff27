// Stand-in for the photo editor SDK's math helpers.
package ly.img.android.pesdk.utils

import kotlin.math.abs
import kotlin.math.ceil

object MathUtils {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Double, min: Double, max: Double): Double = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = if (value < min) min else if (value > max) max else value

    @JvmStatic
    fun max(a: Long, b: Long): Long = kotlin.math.max(a, b)

    /** Numbers are equal when they differ by less than a rounding error. */
    @JvmStatic
    fun isEqual(a: Any?, b: Any?): Boolean =
        a is Number && b is Number && abs(a.toDouble() - b.toDouble()) < 0.00001

    /** The value rounded up to a multiple of the step. */
    @JvmStatic
    fun roundUp(value: Double, step: Int): Double = ceil(value / step) * step

    /** The value wrapped into [start, end). */
    @JvmStatic
    fun wrap(value: Long, start: Long, end: Long): Long {
        val length = end - start
        if (length <= 0) return start
        return start + Math.floorMod(value - start, length)
    }

    /** The value, not less than the lower limit. */
    @JvmStatic
    fun limit(value: Long, lower: Long): Long = kotlin.math.max(value, lower)
}
