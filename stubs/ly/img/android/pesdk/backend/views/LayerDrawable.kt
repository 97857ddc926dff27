// Stand-in for the photo editor SDK's layer that draws on the editor's canvas view (above the GL image).
package ly.img.android.pesdk.backend.views

import android.graphics.Canvas

interface LayerDrawable {
    var isEnabled: Boolean

    val isVisible: Boolean get() = isEnabled

    fun onDraw(canvas: Canvas)

    fun draw(canvas: Canvas) = onDraw(canvas)
}
