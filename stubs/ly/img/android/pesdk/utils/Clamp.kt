// Stand-in for the photo editor SDK's number extensions.
package ly.img.android.pesdk.utils

fun Float.clamp(min: Float, max: Float): Float = MathUtils.clamp(this, min, max)

/** The value rounded down to a whole multiple of the step. */
fun scale(value: Long, step: Long, rate: Int): Long = if (step <= 0) value else value / step * step
