// Stand-in for the photo editor SDK's line helpers: where the line through two points (x1, y1, x2, y2) meets a
// horizontal or vertical line.
package ly.img.android.pesdk.utils

object AppModule {
    @JvmStatic
    fun getXAtY(line: FloatArray, y: Float): Float {
        val (x1, y1, x2, y2) = line
        return if (y2 == y1) x1 else x1 + (y - y1) * (x2 - x1) / (y2 - y1)
    }

    @JvmStatic
    fun getYAtX(line: FloatArray, x: Float): Float {
        val (x1, y1, x2, y2) = line
        return if (x2 == x1) y1 else y1 + (x - x1) * (y2 - y1) / (x2 - x1)
    }
}
