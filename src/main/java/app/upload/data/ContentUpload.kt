/*
 * Holds one upload's metadata, progress and retry state, keyed only by id. equals and hashCode
 * compare id alone, so two instances with different status or progress are equal and collapse into
 * one in sets and maps. The secondary constructor copies a GalleryMedia, derives type from its
 * MIME type and starts status at 1. isSupportedType and isLargeUpload classify the upload from
 * type, size and mimeType.
 */
package app.upload.data

import com.elmera.commons.model.content.ContentTypeHelper
import com.elmera.commons.model.storage.local.GalleryMedia
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ContentUpload(
        val id: Long
) {

    var name: String? = null

    /**
     * The media bucket ID.
     */
    var bucketId = 0L

    var size = 0L

    var dateTaken = 0L

    /**
     * -1 marks an unknown content type, and isSupportedType rejects it.
     */
    var type = -1

    var mimeType: String? = null

    var progress = 0

    @get:JvmName("isAuto") @set:JvmName("setAuto") var autoUpload = false

    var status = 0

    var retryCount = 0

    var error: String? = null

    constructor(media: GalleryMedia) : this(media.id) {
        name = media.name
        bucketId = media.albumId
        size = media.size
        dateTaken = media.dateTaken
        type = ContentTypeHelper.getContentType(media.mimeType)
        mimeType = media.mimeType
        status = 1
    }

    /**
     * Converts the media's MIME-type to [MediaType].
     *
     * @return The parsed [MediaType] or null if the MIME-type is not known.
     */
    private val mediaType: MediaType?
        get() = if (mimeType != null) {
            // mimeType is read again with !! after the null check because it is a mutable var,
            // which Kotlin will not smart-cast.
            mimeType!!.toMediaTypeOrNull()
        } else {
            null
        }

    fun isLargeUpload(): Boolean {
        // Type 2 is always large, while type 1 counts only from 10485760 (10 × 1024 × 1024)
        // upward, so a size of 10485759 gives false. Other types never count as large.
        return type == 2 ||
                type == 1 && size >= 10485760L
    }

    fun isSupportedType(): Boolean {
        // Both checks must pass: a known type and a MIME string that OkHttp can parse.
        return type != -1 && mediaType != null
    }

    override fun toString(): String {
        return "ContentUpload(" +
                "id=$id, " +
                "name=$name, " +
                "bucketId=$bucketId, " +
                "size=$size, " +
                "dateTaken=$dateTaken, " +
                "type=$type, " +
                "mimeType=$mimeType, " +
                "progress=$progress, " +
                "isAuto=$autoUpload, " +
                "status=$status, " +
                "retryCount=$retryCount, " +
                "error=$error" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentUpload) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
