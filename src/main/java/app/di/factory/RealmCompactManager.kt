package app.di.factory

import app.preferences.PreferenceStore
import app.util.DataExporter
import timber.log.Timber
import io.realm.Realm
import java.io.File

/**
 * Decides when to compact the realm file from stored byte counts and the on-disk size, then
 * compacts it.
 */
open class RealmCompactManager(
    private val sharedPrefsHelper: PreferenceStore,
) {
    private companion object {
        // Ratio of used to total realm bytes below which compaction is considered (75%)
        private const val FREE_SPACE_RATIO_THRESHOLD = 0.75f

        // Minimum total realm bytes to consider compaction (32MB)
        private const val MIN_FILE_SIZE = 32 * 1024 * 1024

        // Realm file size above which compaction is requested (50MB)
        private const val MAX_FILE_SIZE = 50L * 1024 * 1024

        // Realm file size that must not remain after a failed compaction (1GB)
        private const val FILE_SIZE_LIMIT = 1024L * 1024 * 1024
    }

    /**
     * Returns false without compacting when no default configuration is set or other instances are
     * open. Rethrows compaction or open failures.
     */
    @Throws(Exception::class)
    fun compactRealm(): Boolean {
        val realmConfig = Realm.getDefaultConfiguration()
            ?: run {
                Timber.tag("RealmCompactManager")
                    .i("Realm default configuration is not set")
                return false
            }

        val instanceCount = Realm.getGlobalInstanceCount(realmConfig)
        Timber.tag("RealmCompactManager")
            .i("Realm has $instanceCount opened instances")

        // If there are no other instances, we can compact it
        if (instanceCount != 0) {
            // Compaction needs exclusive access, so any open instance means the call bails out
            // with false.
            return false
        }

        var compacted = false
        if (shouldCompact()) {
            // The size is read before compacting so the log can show the before and after values.
            val realmFile = File(realmConfig.path)
            val sizeBefore = realmFile.length()
            var message = "compacted=false"
            try {
                compacted = Realm.compactRealm(realmConfig)
                val sizeAfter = realmFile.length()
                message = "compacted=$compacted, " +
                    "fileSize=${DataExporter.formatByteSize(sizeBefore)}, " +
                    "compactedFileSize=${DataExporter.formatByteSize(sizeAfter)}"
            } catch (e: Throwable) {
                message = "compacted=false, error=${e.message}"
                Timber.e("Failed to compact realm")
                // The finally block still logs the error message before the exception propagates.
                throw e
            } finally {
                Timber.tag("RealmCompactManager")
                    .d(message)
            }
            // A failed compaction is tolerated for files up to 1GB. Above that the method throws
            // instead of going on to open the realm.
            if (!compacted && sizeBefore > FILE_SIZE_LIMIT) {
                // Realm is not compacted and is too large.
                throw Exception("Realm file size exceeds the limit")
            }
        }

        // Open and close a default instance
        try {
            // Opening and closing a default instance checks that the realm is still readable after
            // compaction, and also when compaction was skipped.
            Realm.getDefaultInstance().close()
            return compacted
        } catch (e: Throwable) {
            Timber.e("Failed to open realm")
            throw e
        }
    }

    fun shouldCompact(): Boolean {
        val realmConfig = Realm.getDefaultConfiguration()
            ?: run {
                Timber.tag("RealmCompactManager")
                    .i("Realm default configuration is not set")
                return false
            }

        var shouldCompact = false
        val realmTotalBytes = sharedPrefsHelper.getRealmTotalBytes()
        val realmUsedBytes = sharedPrefsHelper.getRealmUsedBytes()
        val realmFileSize = File(realmConfig.path).length()
        // Missing stats (zero in either count) give a ratio of 1, so the ratio rule cannot trigger
        // and only the file-size rule applies. Example: 30MB used of 60MB total gives 0.5, below
        // 0.75 with a total over 32MB, so compaction runs.
        val freeSpaceRatio =
            if (realmTotalBytes == 0L || realmUsedBytes == 0L) {
                1F
            } else {
                realmUsedBytes.toFloat() / realmTotalBytes
            }

        // Decide compaction strategy
        if (freeSpaceRatio < FREE_SPACE_RATIO_THRESHOLD && realmTotalBytes > MIN_FILE_SIZE) {
            // Compact if the ratio is less than specified threshold
            // and the total realm bytes exceed 32MB
            shouldCompact = true
        } else if (realmFileSize > MAX_FILE_SIZE) {
            // If file size exceeds 50MB then
            // compact to keep the file size small
            shouldCompact = true
        }

        val message = "usedBytes=$realmUsedBytes, " +
            "totalBytes=$realmTotalBytes, " +
            "ratio=$freeSpaceRatio, " +
            "fileSize=${DataExporter.formatByteSize(realmFileSize)}, " +
            "shouldCompact=$shouldCompact"
        Timber.tag("RealmCompactManager").d(message)
        return shouldCompact
    }
}
