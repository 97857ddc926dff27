// Stand-in for the photo editor SDK's bitmap pool: plain new bitmaps.
package ly.img.android.pesdk.utils

import android.graphics.Bitmap

class BitmapPool private constructor() {
    fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)

    companion object {
        private val instance = BitmapPool()

        @JvmStatic
        fun getInstance(): BitmapPool = instance
    }
}
