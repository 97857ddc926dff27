// Stand-in for the photo editor SDK's LazyValue factory.
package ly.img.android.pesdk.utils

object LazyValues {
    @JvmStatic
    fun <T> create(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
}
