/*
 * Sets the favorite flag on every Content whose id appears in a Fave row. All Fave content ids are
 * gathered first, then a single transaction loads the matching Content objects and flags them, so
 * either all flags are written or none are. Content not referenced by any Fave keeps its current
 * flag, since nothing here clears it.
 */
package app.factory

import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.Fave
import logging.Logger
import io.realm.Realm
import io.realm.RealmResults
import queries.whereIn

class FavoritesMigration : BaseMigration() {

    override fun getMigrationId() = 34

    override fun migrate() {
        if (!hasRecords(Fave::class.java)) {
            markSucceeded()
            return
        }

        try {
            markStarted()

            Realm.getDefaultInstance().use { realm ->
                val favorites: RealmResults<Fave> = realm.where(Fave::class.java).findAll()
                Logger.debug("Found ${favorites.size} favorites")
                val mediaIDs = favorites.map { it.contentId }.toTypedArray()

                realm.executeTransaction {
                    markFavorites(mediaIDs, it)
                }
            }

            markSucceeded()
        } catch (e: Exception) {
            Logger.error("Failed to execute migration, id=${getMigrationId()}")
            markFailed()
        }
    }

    private companion object {

        /**
         * Must run inside a transaction; realm is the transaction instance passed by
         * executeTransaction.
         */
        private fun markFavorites(mediaIDs: Array<Int>, realm: Realm) {
            val media = realm.where(Content::class.java).whereIn("id", mediaIDs).findAll()
            Logger.debug("Found ${media.size} content items")
            for (item in media) {
                item.setFavorite(true)
            }
        }
    }
}
