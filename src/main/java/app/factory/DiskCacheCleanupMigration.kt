/*
 * Empties the injected file cache on every run and then records state 1, with no precondition.
 */
package app.factory

import app.filecache.FileCache

/**
 * Clears the disk cache.
 */
internal class DiskCacheCleanupMigration(private val diskCacheManager: FileCache): BaseMigration() {

    override fun migrate() {
        diskCacheManager.clear()
        updateState(1)
    }

    override fun getMigrationId() = 14
}
