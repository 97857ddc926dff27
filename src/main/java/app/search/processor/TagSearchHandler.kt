/*
 * A single callback that starts a search from a name and its kind.
 */
package app.search.processor

/**
 * Opens a search for a name of the given kind (R.string.browse_search_*), e.g. a suggested tag.
 */
interface TagSearchHandler {
    fun openSearch(name: String, type: Int)
}
