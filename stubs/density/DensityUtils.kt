// Stand-in for the photo editor SDK's density helper.
package density

import android.content.res.Resources
import kotlin.math.roundToInt

object DensityUtils {
    /** Density independent pixels as screen pixels. */
    @JvmStatic
    fun toPixels(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
