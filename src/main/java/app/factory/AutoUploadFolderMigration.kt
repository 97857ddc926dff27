/*
 * Moves auto-upload folder settings out of Realm into the repository. Each AutoUploadFolder
 * becomes an AutoUploadFolderEntity, with isActive copied to selected and lastCheckTime to
 * timestamp. The entities are inserted in one blocking call, and only after that is the Realm
 * table emptied. If the insert throws, the Realm rows are left in place and the migration is
 * marked failed.
 */
package app.factory

import android.annotation.SuppressLint
import app.upload.data.AutoUploadFolderEntity
import app.upload.data.AutoUploadFolderRepository
import com.elmera.commons.database.model.AutoUploadFolder
import io.realm.Realm

class AutoUploadFolderMigration(private val autoUploadFolderRepository: AutoUploadFolderRepository) :
        BaseMigration() {

    override fun getMigrationId() = 37

    /**
     * Runs whenever Realm still holds AutoUploadFolder rows, in addition to the base class's own
     * condition.
     */
    override fun shouldRun() = hasRecords(AutoUploadFolder::class.java) ||
        super.shouldRun()

    @SuppressLint("CheckResult")
    override fun migrate() {
        try {
            markStarted()
            Realm.getDefaultInstance().use { realm ->
                val folders = realm.where(AutoUploadFolder::class.java).findAll()
                        .map {
                            AutoUploadFolderEntity(
                                    it.bucketId,
                                    it.name
                            ).apply {
                                selected = it.isActive
                                timestamp = it.lastCheckTime
                            }
                        }

                autoUploadFolderRepository.insertFolders(folders).blockingGet()

                realm.executeTransaction {
                    clearAutoUploadFolders(realm, it)
                }
            }

            markSucceeded()
        } catch (ex: Exception) {
            markFailed()
        }
    }

    private fun clearAutoUploadFolders(realm: Realm, transactionRealm: Realm) {
        realm.delete(AutoUploadFolder::class.java)
    }
}
