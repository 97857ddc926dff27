// Stand-in for the photo editor SDK's source texture: the decoded editor source; rendering a region of it into a
// target decodes that region of the image (part of the GL stand-in, see GlState).
package textures

import android.graphics.Bitmap
import android.graphics.Rect
import app.geometry.MultiRect
import ly.img.android.pesdk.backend.decoder.ImageSource

open class SourceTexture : GlTexture() {
    private var source: ImageSource? = null
    private var onChanged: (() -> Unit)? = null

    val isReady: Boolean get() = bitmap != null

    fun setOnChanged(block: () -> Unit) {
        onChanged = block
    }

    /** Loads the source image (full size when highQuality). */
    fun setSource(imageSource: ImageSource?, highQuality: Boolean) {
        source = imageSource
        bitmap = imageSource?.bitmap
        bitmap?.let { width = it.width; height = it.height }
        onChanged?.invoke()
    }

    /** Draws the region (in source pixels) into the target at the target's size; false when nothing was drawn. */
    fun render(region: MultiRect?, target: TextureUtils, showPreview: Boolean): Boolean {
        // The region is cut from the held bitmap and scaled on the CPU instead of being drawn with
        // OpenGL, and showPreview has no effect.
        val image = bitmap ?: return false
        val area = Rect(0, 0, image.width, image.height)
        if (region != null && region.width() > 0 && region.height() > 0) {
            val r = Rect()
            region.roundOut(r)
            if (!area.intersect(r)) return false
        }
        var part = Bitmap.createBitmap(image, area.left, area.top, area.width(), area.height())
        if (target.width > 0 && target.height > 0 && (target.width != part.width || target.height != part.height)) {
            part = Bitmap.createScaledBitmap(part, target.width, target.height, true)
        }
        target.bitmap = part
        return true
    }
}
