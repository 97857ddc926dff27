// Stand-in for the photo editor SDK's WeakCallSet: a set of weakly held callbacks.
package ly.img.android.pesdk.utils

import java.util.Collections
import java.util.WeakHashMap

open class WeakCallSet<T> : Iterable<T> {
    private val items: MutableSet<T> = Collections.newSetFromMap(WeakHashMap<T, Boolean>())

    @Synchronized
    fun add(item: T) = items.add(item)

    fun addCallback(item: T) = add(item)

    @Synchronized
    fun remove(item: T) = items.remove(item)

    @Synchronized
    fun clear() = items.clear()

    @Synchronized
    override fun iterator(): Iterator<T> = ArrayList(items).iterator()
}
