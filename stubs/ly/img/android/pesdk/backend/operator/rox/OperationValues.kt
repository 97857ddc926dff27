// Stand-in for the photo editor SDK's render step values: an UncacheableValue is created on first use in the GL
// context and not kept in the render cache.
package ly.img.android.pesdk.backend.operator.rox

import kotlin.reflect.KProperty

object OperationValues {
    class UncacheableValue<T>(private val creator: () -> T) {
        private var value: Any? = Unset

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (value === Unset) value = creator()
            return value as T
        }

        private object Unset
    }
}
