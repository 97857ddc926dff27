// Stand-in for the photo editor SDK's colour matrices for the adjustments (values in -1..1, 0 = unchanged).
package ly.img.android.pesdk.utils

import android.graphics.ColorMatrix
import kotlin.math.pow

object ColorMatrixUtils {
    @JvmStatic
    fun exposureMatrix(exposure: Float): ColorMatrix {
        val f = 2f.pow(exposure)
        return ColorMatrix().apply { setScale(f, f, f, 1f) }
    }

    @JvmStatic
    fun saturationMatrix(saturation: Float): ColorMatrix = ColorMatrix().apply { setSaturation(1f + saturation) }

    @JvmStatic
    fun contrastMatrix(contrast: Float): ColorMatrix {
        val c = 1f + contrast
        val t = 128f * (1f - c)
        return ColorMatrix(floatArrayOf(c, 0f, 0f, 0f, t, 0f, c, 0f, 0f, t, 0f, 0f, c, 0f, t, 0f, 0f, 0f, 1f, 0f))
    }

    @JvmStatic
    fun brightnessMatrix(brightness: Float): ColorMatrix {
        val b = 255f * brightness
        return ColorMatrix(floatArrayOf(1f, 0f, 0f, 0f, b, 0f, 1f, 0f, 0f, b, 0f, 0f, 1f, 0f, b, 0f, 0f, 0f, 1f, 0f))
    }
}
