/*
 * Runs two separate write transactions on one Realm instance. The first hides Content rows that
 * have deleted_at set but are still visible, and the second recomputes refCount for content owned
 * by users other than CurrentUser. Any exception is logged and marks the migration failed. Because
 * the transactions are separate, the visibility changes stay committed when the refCount step
 * fails.
 */
package app.factory

import app.util.CurrentUser
import com.elmera.commons.database.model.AlbumContent
import com.elmera.commons.database.model.Content
import com.elmera.commons.database.model.UserShare
import io.realm.Realm
import logging.Logger
import java.util.ArrayList

class ContentFixupMigration : BaseMigration() {

    public override fun migrate() {
        if (!hasRecords(Content::class.java)) {
            markSucceeded()
            return
        }

        try {
            markStarted()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    fixVisibility(it)
                }
                realm.executeTransaction {
                    updateRefCounts(it)
                }
            }
            markSucceeded()
        } catch (ex: Exception) {
            Logger.error("Failed to execute migration, id=${getMigrationId()}")
            markFailed()
        }
    }

    private fun fixVisibility(realm: Realm) {
        val toUpdate = realm.where(Content::class.java).isNotNull("deleted_at").equalTo("visible", true).findAll()
        // The ids are gathered first, and each row is then fetched again by id before it changes,
        // so a row that is no longer found is skipped.
        val ids = ArrayList<Int>(10)
        for (item in toUpdate) {
            ids.add(item.id)
        }
        for (id in ids) {
            val item = realm.where(Content::class.java).equalTo("id", id).findFirst() ?: continue
            item.setVisible(false)
        }
        Logger.debug("Fixed visibility for ${ids.size} items")
    }

    // Counts the shares and album entries that reference each content item
    private fun updateRefCounts(realm: Realm) {
        val allShares = realm.where(UserShare::class.java).count()
        // The total is counted once, so the per-item share query is skipped entirely when the
        // UserShare table is empty.
        val hasShares: Boolean = allShares > 0
        val othersContent = realm.where(Content::class.java).notEqualTo("user_id", CurrentUser.userId).findAll()

        for (item in othersContent) {
            // The share part filters only by owner, so every item from the same owner gets the
            // same share count. For example, an item of user 7 with 2 shares from owner 7 to the
            // current user and 1 album entry added_by 7 for its id gets refCount 3.
            val shareCount = if (hasShares) realm.where(UserShare::class.java).equalTo("owner_id", item.userId)
                    .equalTo("user_id", CurrentUser.userId).count().toInt()
            else 0
            item.refCount = shareCount + realm.where(AlbumContent::class.java)
                    .equalTo("added_by", item.userId)
                    .equalTo("content_id", item.id)
                    .count().toInt()
            if (item.refCount > 0) {
                Logger.debug("Content id=${item.id} has ${item.refCount} references")
            }
        }
        Logger.debug("Processed ${othersContent.size} items")
    }

    override fun getMigrationId(): Int {
        return 38
    }

    companion object
}
