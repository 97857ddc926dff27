/*
 * Pairs an optional name with a content count and a position.
 */
package app.locations

data class LocationContentItem(
    val name: String?,
    val totalContent: Int,
    val position: Int
)
