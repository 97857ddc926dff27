// Stand-in for the photo editor SDK's LazyValue: a value computed on first read that can also be set.
package ly.img.android.pesdk.utils

class LazyValue<T>(private val initializer: () -> T) {
    private var initialized = false
    private var current: T? = null

    @Suppress("UNCHECKED_CAST")
    var value: T
        @Synchronized get() {
            if (!initialized) {
                current = initializer()
                initialized = true
            }
            return current as T
        }
        @Synchronized set(v) {
            current = v
            initialized = true
        }
}
