/*
 * Bundles slideshow options with the first and last content ids taken from the content list.
 */
package app.slideshow

import java.io.Serializable
import app.base.items.ContentItem

data class SlideshowParams(
    val slideshowType: String,
    val filteredUsers: List<Int>,
    @Transient val contents: List<ContentItem>,
    val filter: List<Int>,
) : Serializable {
    // Computed from contents at construction time

    val contentCount = contents.size

    /**
     * As stored fields, these ids survive serialization, which skips the transient contents; an
     * empty list gives 0.
     */
    val firstContentId = if (contents.isNotEmpty()) {
        contents.first().id
    } else {
        0
    }

    val lastContentId = if (contents.isNotEmpty()) {
        contents.last().id
    } else {
        0
    }
}
