/*
 * Holds a compact, immutable summary of an album: its id, name, creation time and the id of one
 * content item used as the cover, with value equality over all four fields.
 */
package app.contents.model

import com.elmera.commons.database.model.Album

class AlbumPreview(
        val id: Int,
        val name: String,
        val createdAt: Long,
        val coverContentId: Int) {

    /**
     * Builds the preview from a full Album, taking the cover from the last entry of album.content,
     * so that list must not be empty.
     */
    constructor(album: Album) : this(
            album.id,
            album.name,
            album.createdAt,
            album.content.last()!!.id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumPreview) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (createdAt != other.createdAt) return false
        if (coverContentId != other.coverContentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + coverContentId
        return result
    }

    override fun toString(): String {
        return "AlbumPreviewItem(id=$id, name=$name, createdAt=$createdAt, coverContentId=$coverContentId)"
    }

}
