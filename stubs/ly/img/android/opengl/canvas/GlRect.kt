// Stand-in for the photo editor SDK's rectangle shape that a program draws into (part of the GL stand-in).
package ly.img.android.opengl.canvas

import android.graphics.RectF
import textures.GlState

open class GlRect @JvmOverloads constructor(vertices: FloatArray? = null, isStatic: Boolean = false) {
    private val rect = RectF()

    fun setRect(rect: RectF) {
        this.rect.set(rect)
    }

    fun setTo(rect: RectF, transform: Any?, bounds: RectF?) {
        this.rect.set(rect)
    }

    fun useProgram(program: h_2) {}

    fun enable(program: h_2) {}

    fun disable() {}

    fun draw() = GlState.draw()

    fun release() {}
}
