// Stand-in for the photo editor SDK's GL canvas (part of the GL stand-in).
package ly.img.android.opengl.canvas

import android.graphics.RectF

class GlCanvas {
    fun setSize(width: Int, height: Int) {}

    companion object {
        const val DRAW_MODE = 5

        @JvmStatic
        fun clearColor(red: Float, green: Float, blue: Float, alpha: Float) {}

        @JvmStatic
        fun updatePoints(points: FloatArray, target: RectF?) {}

        @JvmStatic
        fun bindRect(vertices: FloatArray, target: RectF?) {}
    }
}
