/*
 * Matches LocalContent rows that still have mediaId 0 against the device media store by name and
 * size. It stores the found media id, or deletes the row when nothing matches. Storage permission
 * is required, and without it the migration is marked failed rather than skipped. The candidate
 * rows are frozen before the write transaction, and the companion method iterates that snapshot
 * while it edits live rows it looks up again.
 */
package app.factory

import android.content.Context
import com.elmera.app.storage.local.MediaStoreRepository
import com.elmera.commons.database.model.LocalContent
import io.realm.Realm
import io.realm.RealmResults
import logging.Logger
import app.permission.PermissionChecker

/**
 * Link existing content items with local gallery items
 */
class MediaIdMigration(
        private val mediaStoreRepository: MediaStoreRepository,
        private val context: Context
) : BaseMigration() {

    public override fun migrate() {
        if (!hasRecords(LocalContent::class.java)) {
            markSucceeded()
            return
        }

        // This check comes after the empty-table check, so an empty table still succeeds without
        // permission.
        if (!PermissionChecker.hasStoragePermissions(context)) {
            markFailed()
            return
        }

        try {
            markStarted()
            Realm.getDefaultInstance().use { realm ->
                val localContent = realm.where(LocalContent::class.java).equalTo("mediaId", 0L).findAll().freeze()
                Logger.debug("Found ${localContent.size} items to process")
                realm.executeTransaction {
                    linkMediaIds(localContent, this, it)
                }
            }
            markSucceeded()
        } catch (ex: Exception) {
            Logger.error("Failed to execute migration, id=${getMigrationId()}")
            markFailed()
        }
    }

    override fun getMigrationId(): Int {
        return 39
    }

    companion object {

        /**
         * The migration instance is passed in so this companion function can reach its private
         * repository.
         */
        private fun linkMediaIds(localContent: RealmResults<LocalContent>, migration: MediaIdMigration, realm: Realm) {
            for (item in localContent) {
                val fileName = item.name
                val fileSize = item.size
                val media = migration.mediaStoreRepository.findMedia(fileName, fileSize)
                // The row to change is looked up again by fileName, fileSize and an unset mediaId,
                // so when several rows share both values each pass takes a row not yet linked.
                val toUpdate = realm.where(LocalContent::class.java).equalTo("fileName", fileName).equalTo("fileSize", fileSize).equalTo("mediaId", 0L).findFirst()
                if (media != null) {
                    toUpdate?.setMediaId(media.id)
                } else {
                    toUpdate?.deleteFromRealm()
                }
            }
        }
    }
}
