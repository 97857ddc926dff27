// Stand-in for the photo editor SDK's render target (a framebuffer texture); part of the GL stand-in, see GlState.
package textures

import android.graphics.Bitmap
import android.graphics.Rect
import app.geometry.MultiRect
import ly.img.android.opengl.canvas.GlRect

open class RenderTarget @JvmOverloads constructor(width: Int = 0, height: Int = 0) : GlTexture() {
    init {
        this.width = width
        this.height = height
    }

    val framebufferId: Int get() = textureId

    /** The texture coordinate transform of the target (none here). */
    val transform: FloatArray? get() = null

    /** The viewport cache of the GL context (nothing to cache here). */
    val glCache = GlCache()

    class GlCache {
        fun setViewPort(width: Int, height: Int) {}

        fun viewportDidChange() {}
    }

    /** The pixels of the target (ARGB). */
    class Pixels(val pixels: IntArray)

    private var source: TextureUtils? = null

    fun setSource(texture: TextureUtils?) {
        source = texture
    }

    fun setSize(width: Int, height: Int) {
        if (width != this.width || height != this.height) bitmap = null
        this.width = width
        this.height = height
    }

    fun changeSize(width: Int, height: Int) = setSize(width, height)

    fun wrapAndSetUpTexSize(width: Int, height: Int) = setSize(width, height)

    fun matchSizeOf(texture: TextureUtils) = setSize(texture.width, texture.height)

    /** Makes this the target of the following draws; with clear, it starts from the source image or empty. */
    fun bind(clear: Boolean, slot: Int) {
        GlState.bindTarget(this)
        if (clear) bitmap = null
        source?.let { copyFrom(it) }
    }

    fun begin(clear: Boolean, slot: Int) = bind(clear, slot)

    fun beginRender(clear: Boolean, slot: Int) = bind(clear, slot)

    fun activate(clear: Boolean, slot: Int) = bind(clear, slot)

    fun unbind() {
        if (GlState.currentTarget() === this) GlState.bindTarget(null)
    }

    fun end() = unbind()

    fun endRender() = unbind()

    fun deactivate() = unbind()

    /** Draws the texture into this target at the given size. */
    fun renderTexture(texture: TextureUtils, width: Int, height: Int) {
        setSize(width, height)
        copyFrom(texture)
    }

    /** Draws the texture (a preview thumbnail) into this target. */
    fun draw(texture: TextureUtils, shape: MultiRect?, width: Int, height: Int) = copyFrom(texture)

    /**
     * Gives the held bitmap instead of reading the framebuffer through OpenGL; if nothing has been
     * drawn yet, it gives a new blank bitmap of at least 1 by 1.
     */
    fun asBitmap(): Bitmap = bitmap ?: Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)

    fun readFullBitmap(): Bitmap = asBitmap()

    fun readBitmap(x: Int, y: Int, width: Int, height: Int): Bitmap {
        val image = asBitmap()
        val area = Rect(x, y, x + width, y + height)
        if (!area.intersect(0, 0, image.width, image.height)) return image
        return Bitmap.createBitmap(image, area.left, area.top, area.width(), area.height())
    }

    fun readPixels(): Pixels {
        val image = asBitmap()
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        return Pixels(pixels)
    }
}
