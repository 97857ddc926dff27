// Stand-in for the photo editor SDK's FilteredList: the items of a source list that the filter does not skip.
package support

open class FilteredList<T> : ArrayList<T>() {
    private var source: List<T> = emptyList()
    private var skip: (T) -> Boolean = { false }

    fun setSource(list: List<T>) {
        source = list
        refresh()
    }

    /** The filter returns true for an item that is left out. */
    fun setFilter(filter: (T) -> Boolean) {
        skip = filter
        refresh()
    }

    fun refresh() {
        clear()
        source.filterNotTo(this) { skip(it) }
    }
}
