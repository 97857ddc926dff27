/*
 * Deletes face, album and tag link rows whose owning face, album or tag no longer exists, using
 * one default Realm instance for all three passes. Each pass builds the set of ids that still
 * exist, gathers the distinct ids referenced by the link table and keeps only those missing from
 * that set. The orphan ids go into an "in" filter that is handed to the injected query helper for
 * deletion. The three passes share no state, so their order does not matter.
 */
package app.di.factory

import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.AlbumContent
import com.elmera.commons.database.model.Face
import com.elmera.commons.database.model.FaceContent
import com.elmera.commons.database.model.Tag
import com.elmera.commons.database.model.TagContent

import app.base.items.QueryParams
import app.preferences.RealmQueries

import io.realm.Realm

class OrphanContentCleaner(private val databaseService: RealmQueries) {

    fun cleanOrphanedContent() {
        // The use block closes the Realm instance after all three passes, even if one of them
        // throws.
        Realm.getDefaultInstance().use { realm ->
            removeOrphanFaceContents(realm)
            removeOrphanAlbumContents(realm)
            removeOrphanTagContents(realm)
        }
    }

    /**
     * For example, if Face holds ids {1, 2} and FaceContent references face_id {1, 2, 5}, only 5
     * is left after the minus, and only rows with face_id 5 are deleted.
     */
    private fun removeOrphanFaceContents(realm: Realm) {
        // prepare valid face ids
        val validFaceIds =
            realm.where(Face::class.java).findAll().map { it.id }.toSet()

        // ---- FaceContent
        val faceIdsToDelete = realm
            .where(FaceContent::class.java)
            .distinct("face_id")
            .findAll()
            .map { it.faceId }
            .minus(validFaceIds)
            .toList()

        // With no orphans, no query is built and the helper is never called; the same guard
        // appears in the album and tag passes.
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
     * Works like the face pass, comparing distinct album_id values in AlbumContent against the ids
     * of existing Album rows.
     */
    private fun removeOrphanAlbumContents(realm: Realm) {
        // prepare valid album ids
        val validAlbumIds =
            realm.where(Album::class.java).findAll().map { it.id }.toSet()

        // ---- AlbumContent
        val albumIdsToDelete = realm
            .where(AlbumContent::class.java)
            .distinct("album_id")
            .findAll()
            .map { it.albumId }
            .minus(validAlbumIds)
            .toList()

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
     * Works like the face pass, comparing distinct tag_id values in TagContent against the ids of
     * existing Tag rows.
     */
    private fun removeOrphanTagContents(realm: Realm) {
        // prepare valid tag ids
        val validTagIds =
            realm.where(Tag::class.java).findAll().map { it.id }.toSet()

        // ---- TagContent
        val tagIdsToDelete = realm
            .where(TagContent::class.java)
            .distinct("tag_id")
            .findAll()
            .map { it.tagId }
            .minus(validTagIds)
            .toList()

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
