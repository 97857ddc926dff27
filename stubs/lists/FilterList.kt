// Stand-in for the photo editor SDK's FilterList: the items of a tool's list, found by their id (also inside folders).
package lists

import android.os.Parcel
import app.options.FolderOption
import app.options.KeyedOption

open class FilterList<T> : ArrayList<T> {
    constructor() : super()

    constructor(items: Collection<T>) : super(items)

    /** The item with the given id, searching inside folders too when recursive. */
    fun findItem(id: String?, recursive: Boolean): T? {
        for (item in this) {
            if (item is KeyedOption && item.getId() == id) return item
            if (recursive && item is FolderOption<*>) {
                @Suppress("UNCHECKED_CAST")
                (item.items as FilterList<T>).findItem(id, true)?.let { return it }
            }
        }
        return null
    }

    fun findItemById(id: String?): T? = findItem(id, true)

    fun findById(id: String?): T? = findItem(id, false)

    fun setAll(items: Collection<T>) {
        clear()
        addAll(items)
    }

    companion object {
        @JvmStatic
        fun <T> fromParcel(parcel: Parcel, loader: ClassLoader?): FilterList<T> {
            val list = FilterList<T>()
            @Suppress("UNCHECKED_CAST")
            parcel.readList(list as MutableList<Any?>, loader)
            return list
        }
    }
}
