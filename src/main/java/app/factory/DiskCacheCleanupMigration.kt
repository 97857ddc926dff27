package app.factory

import app.filecache.FileCache

/**
 * Clears the disk cache.
 */
internal class DiskCacheCleanupMigration(private val diskCacheManager: FileCache): BaseMigration() {

    override fun migrate() {
        diskCacheManager.clear()
        setStatus(1)
    }

    override fun getVersion() = 14
}
