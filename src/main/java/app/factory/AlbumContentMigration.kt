/*
 * Links each Album to its Content objects through the AlbumContent join rows. When no Album
 * records exist it only calls markSucceeded and returns. Albums are processed one at a time, each
 * in its own Realm transaction, so if a later album throws, the links already committed for
 * earlier albums remain while the migration is marked failed.
 */
package app.factory

import com.elmera.commons.database.model.Album
import com.elmera.commons.database.model.AlbumContent
import com.elmera.commons.database.model.Content
import logging.Logger
import io.realm.Realm
import io.realm.RealmResults
import queries.whereIn

class AlbumContentMigration : BaseMigration() {

    override fun migrate() {
        if (!hasRecords(Album::class.java)) {
            markSucceeded()
            return
        }

        try {
            markStarted()
            Realm.getDefaultInstance().use { realm ->
                val albums: RealmResults<Album> = realm.where(Album::class.java).findAll()
                Logger.debug("Found ${albums.size} albums")
                for (album in albums) {
                    val albumContent = realm.where(AlbumContent::class.java)
                            .equalTo("album_id", album.id).findAll()
                    Logger.debug("Found ${albumContent.size} items in album ${album.id}")
                    // Repeated content ids collapse in the query below: AlbumContent rows with
                    // contentId 5, 7, 7 give [5, 7, 7], but whereIn returns the two matching
                    // Content rows once each.
                    val mediaIDsInAlbum = albumContent.map { it.contentId }.toTypedArray()

                    val mediaInAlbum = realm.where(Content::class.java)
                            .whereIn("id", mediaIDsInAlbum)
                            .findAll()
                    Logger.debug("Found ${mediaInAlbum.size} content items")

                    // addAll appends to the existing list, so only items not already linked
                    // are added.
                    realm.executeTransaction {
                        album.content.addAll(mediaInAlbum.filter { media -> album.content.none { it.id == media.id } })
                    }
                }
            }

            // Reached only after every album has been processed without an exception.
            markSucceeded()
        } catch (e: Exception) {
            Logger.error("Failed to execute migration, id=${getMigrationId()}")
            markFailed()
        }
    }

    override fun getMigrationId() = 19
}
