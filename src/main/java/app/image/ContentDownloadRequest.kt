/*
 * Bundles what a downloader needs to fetch one item: an id, an optional size, a priority, the
 * edited flag and local-media details, filled by whichever secondary constructor matches the
 * source object.
 */
package app.image

import app.util2.FileNameUtils
import com.elmera.commons.database.model.Content
import app.base.items.ContentItem
import java.util.Locale

data class ContentDownloadRequest(val contentId: Int, val size: String?, val priority: Int, val isEdited: Boolean, val localMediaId: Long = 0L, val extension: String? = null) {

    constructor(content: Content, size: String, priority: Int) : this(content.id, size, priority, content.isEdited, content.localMediaId, FileNameUtils.getFileExtension(content.filename).lowercase(Locale.getDefault()))

    /**
     * Leaves the extension null, unlike the Content constructor, which lowercases the filename's
     * extension.
     */
    constructor(content: ContentItem, size: String, priority: Int) : this(content.id, size, priority, content.isEdited, content.localMediaId)

    // Request for a person's thumbnail, keyed by the person id
    constructor(personId: PersonId) : this(personId.value, null, 1, false, 0L, null)

}
