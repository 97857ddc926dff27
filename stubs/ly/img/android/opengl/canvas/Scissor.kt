// Stand-in for the photo editor SDK's scissor test (part of the GL stand-in).
package ly.img.android.opengl.canvas

import android.graphics.RectF

class Scissor {
    fun setRects(rect: RectF, target: RectF?): Scissor = this

    fun begin() {}

    fun end() {}
}
