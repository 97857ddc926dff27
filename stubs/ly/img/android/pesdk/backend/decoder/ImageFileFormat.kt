// Stand-in for the photo editor SDK's image formats of a source, with the decoder for each.
package ly.img.android.pesdk.backend.decoder

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoder
import ly.img.android.pesdk.backend.decoder.vector.CanvasDecoderDrawable

enum class ImageFileFormat {
    UNSUPPORTED,
    JPEG,
    PNG,
    GIF,
    WEBP,
    HEIC,
    BMP,
    XML_DRAWABLE,
    CANVAS,
    VIDEO;

    private val isBitmap: Boolean get() = this == JPEG || this == PNG || this == GIF || this == WEBP || this == HEIC || this == BMP

    fun getDecoder(resources: Resources, resourceId: Int): Decoder = when {
        isBitmap -> BitmapDecoder(resources, resourceId)
        this == XML_DRAWABLE -> DrawableDecoder(resources, resourceId)
        else -> NullDecoder(resources, resourceId)
    }

    fun getDecoder(resources: Resources, uri: Uri): Decoder = when {
        isBitmap -> BitmapDecoder(resources, uri)
        else -> NullDecoder(resources, uri)
    }

    /** Video frames are not decoded here (the editor is for photos). */
    fun getDecoder(context: Context, videoSource: VideoSource?, variant: Int?): Decoder = NullDecoder(context.resources, 0)

    fun getDecoder(context: Context, canvasClass: Class<out CanvasDecoderDrawable>, variant: Int?): Decoder = CanvasDecoder(context, canvasClass)

    companion object {
        /** The platform decodes GIFs as animated drawables. */
        @JvmField
        val hasGifDecoder = true
    }
}
