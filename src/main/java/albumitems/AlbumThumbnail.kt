/*
 * The album's id and cover id are copied into plain fields when the slot is built, and both stay
 * null for EMPTY.
 */
package albumitems

import com.elmera.commons.database.model.Album

/**
 * One slot of a folder's four-cover preview: the cover photo of one of its albums, or an empty slot
 * for a null album.
 */
class AlbumThumbnail(album: Album?) {
    val albumId: Int? = album?.id
    val coverContentId: Int? = album?.coverPhotoId

    companion object {
        @JvmField
        val EMPTY = AlbumThumbnail(null)
    }
}
