/*
 * A single callback that receives the DisplayItem the user tapped.
 */
package app.search.processor

/**
 * Receives the taps on search results.
 */
interface SearchItemViewModel {
    fun onItemClick(item: DisplayItem)
}
