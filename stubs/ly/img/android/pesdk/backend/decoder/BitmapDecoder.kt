// Stand-in for the photo editor SDK's bitmap decoder: decodes JPEG, PNG, ... sources (a file, content or resource
// URI) with the platform's BitmapFactory, sampled and clipped as asked.
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import app.geometry.MultiRect
import ly.img.android.pesdk.backend.model.ImageSize

class BitmapDecoder : RasterDecoder {
    constructor(resources: Resources, resourceId: Int) : super(resources, resourceId)

    constructor(resources: Resources, uri: Uri) : super(resources, uri)

    override fun decodeSize(): ImageSize {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        inputStream.use { BitmapFactory.decodeStream(it, null, options) }
        return ImageSize(options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
    }

    /** The image, or the part within the clip (in image pixels), reduced by the sample factor. */
    override fun decodeAsBitmap(clipRect: MultiRect?, sampleValue: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inSampleSize = sampleValue.coerceAtLeast(1) }
        val image = inputStream.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        if (clipRect == null) return image
        val sample = options.inSampleSize.toFloat()
        val area = Rect((clipRect.left / sample).toInt(), (clipRect.top / sample).toInt(), (clipRect.right / sample).toInt(), (clipRect.bottom / sample).toInt())
        if (!area.intersect(0, 0, image.width, image.height) || area.isEmpty) return image
        return Bitmap.createBitmap(image, area.left, area.top, area.width(), area.height())
    }

    override fun getDrawable(): Drawable = BitmapDrawable(resources, getBitmap(Int.MAX_VALUE, Int.MAX_VALUE, false, null))
}
