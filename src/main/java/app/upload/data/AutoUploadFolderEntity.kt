/*
 * Describes a gallery folder chosen for automatic upload, built either from its bucket id and name
 * or straight from a GalleryAlbum. The timestamp and selection flag are mutable state that callers
 * set after construction. Because hashCode matches equals on id and name, sets and maps treat
 * re-created copies as one folder.
 */
package app.upload.data

import com.elmera.commons.model.storage.local.GalleryAlbum

/**
 * Equality uses only bucketId and name; timestamp and selected are ignored, so two copies with
 * different selection still match.
 */
class AutoUploadFolderEntity(
        /**
         * The ID of the bucket.
         */
        val bucketId: Long,
        /**
         * The name of the bucket.
         */
        val name: String
) {

    var timestamp = 0L

    /**
     * Java callers see the getter as isSelected() rather than getSelected().
     */
    @get:JvmName("isSelected") var selected = false

    constructor(
            album: GalleryAlbum
    ) : this(album.id, album.name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoUploadFolderEntity) return false

        if (bucketId != other.bucketId) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bucketId.hashCode()
        // Standard 31-multiplier combination, consistent with equals.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoUploadFolder(bucketId=$bucketId, name=$name)"
    }

}
