// Stand-in for the photo editor SDK's LUT texture (part of the GL stand-in, see GlState).
package textures

import android.graphics.Bitmap

open class LutTexture : GlTexture() {
    fun setImage(image: Bitmap?) {
        bitmap = image
    }

    fun setLutImage(image: Bitmap?) = setImage(image)

    fun uploadBitmap(image: Bitmap?) = setImage(image)
}
