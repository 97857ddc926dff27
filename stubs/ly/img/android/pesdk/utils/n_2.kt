// Stand-in for the photo editor SDK's clamp helper: the value (second argument) kept between min and max.
package ly.img.android.pesdk.utils

object n_2 {
    @JvmStatic
    fun a(min: Double, value: Double, max: Double): Double = value.coerceIn(minOf(min, max), maxOf(min, max))
}
