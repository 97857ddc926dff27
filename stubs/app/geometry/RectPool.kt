// Stand-in for the photo editor SDK's RectPool: recycles the rects the SDK borrows.
package app.geometry

import android.graphics.Rect

object RectPool {
    @JvmStatic
    fun obtain(): Rect = Rect()

    @JvmStatic
    fun recycleMultiRect(rect: MultiRect) = rect.recycle2()

    @JvmStatic
    fun recycleRect(rect: Any?) {
        if (rect is MultiRect) rect.recycle2()
    }

    @JvmStatic
    fun release(rect: Any?) = recycleRect(rect)
}
