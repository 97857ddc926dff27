package app.di.factory

import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.AlbumContent
import com.elmera.commons.database.model.Face
import com.elmera.commons.database.model.FaceContent
import com.elmera.commons.database.model.Tag
import com.elmera.commons.database.model.TagContent

import app.base.items.QueryParams
import app.preferences.RealmQueries

import io.realm.y1_2

class OrphanContentCleaner(private val databaseService: RealmQueries) {

    /**
     * All three passes share one realm instance, which is closed when the block exits, even if a
     * pass throws.
     */
    fun cleanOrphanedContent() {
        y1_2.j1().use { realm ->
            removeOrphanFaceContents(realm)
            removeOrphanAlbumContents(realm)
            removeOrphanTagContents(realm)
        }
    }

    /**
     * Deletes FaceContent rows whose face_id is no longer present among Face ids.
     */
    private fun removeOrphanFaceContents(realm: y1_2) {
        // prepare valid face ids
        val validFaceIds =
            realm.y1(Face::class.java).w().map { it.id }.toSet()

        // ---- FaceContent
        val faceIdsToDelete = realm
            .y1(FaceContent::class.java)
            .o("face_id")
            .w()
            .map { it.faceId }
            .minus(validFaceIds)
            .toList()

        // The deletion is skipped when nothing is orphaned, so no query is built with an empty id
        // list.
        if (faceIdsToDelete.isNotEmpty()) {
            val queryParams = QueryParams().apply {
                inIntList("face_id", faceIdsToDelete)
            }

            databaseService.deleteMatching(
                realm, FaceContent::class.java, queryParams
            )
        }
    }

    /**
     * Same pass as for faces, keyed on album_id against the existing Album ids.
     */
    private fun removeOrphanAlbumContents(realm: y1_2) {
        // prepare valid album ids
        val validAlbumIds =
            realm.y1(Album::class.java).w().map { it.id }.toSet()

        // ---- AlbumContent
        val albumIdsToDelete = realm
            .y1(AlbumContent::class.java)
            .o("album_id")
            .w()
            .map { it.albumId }
            .minus(validAlbumIds)
            .toList()

        // Skipped when no AlbumContent points at a missing album.
        if (albumIdsToDelete.isNotEmpty()) {
            val queryParams = QueryParams().apply {
                inIntList("album_id", albumIdsToDelete)
            }

            databaseService.deleteMatching(
                realm, AlbumContent::class.java, queryParams
            )
        }
    }

    /**
     * Same pass as for faces, keyed on tag_id against the existing Tag ids.
     */
    private fun removeOrphanTagContents(realm: y1_2) {
        // prepare valid tag ids
        val validTagIds =
            realm.y1(Tag::class.java).w().map { it.id }.toSet()

        // ---- TagContent
        val tagIdsToDelete = realm
            .y1(TagContent::class.java)
            .o("tag_id")
            .w()
            .map { it.tagId }
            .minus(validTagIds)
            .toList()

        // Skipped when no TagContent points at a missing tag.
        if (tagIdsToDelete.isNotEmpty()) {
            val queryParams = QueryParams().apply {
                inIntList("tag_id", tagIdsToDelete)
            }

            databaseService.deleteMatching(
                realm, TagContent::class.java, queryParams
            )
        }
    }
}
