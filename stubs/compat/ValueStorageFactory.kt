// Stand-in for the photo editor SDK's guard for optional modules: the value, or null when its class is not in
// the build.
package compat

import java.util.function.Supplier

object ValueStorageFactory {
    @JvmStatic
    fun <T> create(supplier: Supplier<T>): T? = try {
        supplier.get()
    } catch (e: NoClassDefFoundError) {
        null
    }
}
