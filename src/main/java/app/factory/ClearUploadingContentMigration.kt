/*
 * Deletes LocalContent rows whose uploadingStatus is 1, 3, 4 or 5 in one write transaction, and
 * reports the outcome through markStarted, markSucceeded or markFailed.
 */
package app.factory

import com.elmera.commons.database.model.LocalContent
import io.realm.Realm
import queries.QueryHelper

class ClearUploadingContentMigration : BaseMigration() {

    override fun migrate() {
        // An empty LocalContent table counts as success, and no Realm instance is opened.
        if (!hasRecords(LocalContent::class.java)) {
            markSucceeded()
            return
        }

        try {
            markStarted()
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val content = realm.where(LocalContent::class.java)
                    QueryHelper.whereIn(content, "uploadingStatus", arrayOf(1, 3, 4, 5)).findAll().deleteAllFromRealm()
                }
            }
            markSucceeded()
        } catch (ex: Exception) {
            markFailed()
        }
    }

    override fun getMigrationId(): Int {
        return 22
    }
}
