// Stand-in for the photo editor SDK's GL texture: here it holds a bitmap (part of the GL stand-in, see GlState).
package textures

import android.graphics.Bitmap
import android.opengl.GLES20
import java.util.concurrent.atomic.AtomicInteger

open class TextureUtils {
    @Volatile
    var bitmap: Bitmap? = null
    open var width: Int = 0
        protected set
    open var height: Int = 0
        protected set
    val textureId: Int = ids.incrementAndGet()

    fun getTextureType(): Int = GLES20.GL_TEXTURE_2D

    /** Binds this texture as the input of the next draw. */
    open fun bindTexture(location: Int, slot: Int) = GlState.bindInput(this)

    /**
     * Filter and wrap settings do nothing in this stub, while on OpenGL they set the texture's
     * sampling parameters.
     */
    fun setFilter(filter: Int) {}

    fun setTextureParameters(filter: Int) {}

    fun setTextureFilter(filter: Int) {}

    fun setFilterAndWrap(filter: Int, wrap: Int) {}

    fun setFilterAndWrapMode(filter: Int, wrap: Int) {}

    fun setParameters(filter: Int, wrap: Int) {}

    /** Takes the image of the other texture, scaled to this texture's size when it has one. */
    open fun copyFrom(source: TextureUtils) {
        val image = source.bitmap ?: return
        bitmap = if (width > 0 && height > 0 && (image.width != width || image.height != height)) {
            Bitmap.createScaledBitmap(image, width, height, true)
        } else image
        if (width <= 0 || height <= 0) {
            width = image.width
            height = image.height
        }
    }

    open fun release() {
        bitmap = null
    }

    companion object {
        private val ids = AtomicInteger(0)

        /** The largest texture edge. */
        @JvmStatic
        val maxTextureSize: Int get() = 4096

        @JvmStatic
        fun maxTextureSize(): Int = maxTextureSize
    }
}
