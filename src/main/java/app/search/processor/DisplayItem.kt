/*
 * Two results with the same name and kind are equal, whatever their count, contentId or selection,
 * so sets and lookups treat them as one item.
 */
package app.search.processor

import app.base.items.QueryParams

/**
 * One search result and, once picked, one filter of the search: its name, the kind of match (the
 * string resource of the kind, e.g. R.string.browse_search_people), how many contents match and
 * the content shown for it. The query picks the matching contents; a selected filter excludes them
 * instead.
 */
class DisplayItem(
    val name: String,
    val type: Int,
    val count: Int,
    val contentId: Int
) {
    var queryParams: QueryParams = QueryParams(name)

    var selected: Boolean = false

    override fun equals(other: Any?): Boolean =
        other is DisplayItem && other.name == name && other.type == type

    /**
     * Combines the same two fields that equals compares, so items that are equal also hash alike.
     */
    override fun hashCode(): Int = 31 * name.hashCode() + type

    /** Results with more contents first, then by name. */
    class SortComparator : Comparator<DisplayItem> {
        /**
         * Sorts by count, highest first, then by name ignoring case: 9 "z", 5 "A", 5 "b".
         */
        override fun compare(o1: DisplayItem, o2: DisplayItem): Int =
            if (o1.count != o2.count) o2.count.compareTo(o1.count) else o1.name.compareTo(o2.name, ignoreCase = true)
    }
}
