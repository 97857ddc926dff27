// Stand-in for the photo editor SDK's ResettableLazy: a lazy value that can be destroyed and created again.
package ly.img.android.pesdk.utils

class ResettableLazy<T>(private val destroy: ((T) -> Unit)? = null, private val initializer: () -> T) {
    private var initialized = false
    private var current: T? = null

    @Suppress("UNCHECKED_CAST")
    val value: T
        @Synchronized get() {
            if (!initialized) {
                current = initializer()
                initialized = true
            }
            return current as T
        }

    val valueIfInitialized: T? @Synchronized get() = if (initialized) current else null

    @Synchronized
    fun reset() {
        if (initialized) {
            @Suppress("UNCHECKED_CAST")
            destroy?.invoke(current as T)
        }
        initialized = false
        current = null
    }
}
