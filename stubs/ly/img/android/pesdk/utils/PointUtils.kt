// Stand-in for the photo editor SDK's point helpers.
package ly.img.android.pesdk.utils

import kotlin.math.hypot

object PointUtils {
    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float = hypot(x2 - x1, y2 - y1)
}
