// Stand-in for the photo editor SDK's decoder of XML drawables: the drawable drawn into a bitmap of the asked size.
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.constant.ViewState

class DrawableDecoder(resources: Resources, resourceId: Int) : VectorDecoder(resources, resourceId) {
    override fun getDrawable(): Drawable = resources.getDrawable(resourceId, null)

    override fun decodeSize(): ImageSize {
        val drawable = getDrawable()
        return ImageSize(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1))
    }

    override fun decodeAsBitmap(width: Int, height: Int, exportClipRect: RectF?, viewState: ViewState?): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val drawable = getDrawable()
        viewState?.let { drawable.state = it.states }
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
