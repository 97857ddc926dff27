/*
 * Trims downloaded thumbnails once their count reaches a limit. run() loads every downloaded
 * Content oldest first, deletes the oldest entries' thumbnail files, then clears their download
 * flags in one Realm transaction.
 */
package app.action

import com.elmera.commons.database.model.Content
import queries.QueryHelper
import io.realm.Realm
import io.realm.Sort
import logging.Logger
import app.util.ThumbnailDirs

class ThumbnailTrimmer(private val limit: Int) : ThumbnailTask {

    override fun run(realm: Realm) {
        // oldest downloads come first
        val allDownloaded = realm.where(Content::class.java)
                .equalTo("isDownloaded", true)
                .sort("downloadedAt", Sort.ASCENDING)
                .findAll()
        Logger.d("Found ${allDownloaded.size} downloaded thumbnails")
        // With limit 3 and 5 downloaded items, the 3 oldest are trimmed. With limit 0 this check
        // always passes, but nothing is taken.
        if (allDownloaded.size >= limit) {
            // The coercion turns a negative limit into 0, so take() never gets a negative count.
            val sortedIds = allDownloaded.take(limit.coerceIn(0, allDownloaded.size)).map { it.id }
            Logger.d("Delete ${sortedIds.size} thumbnails")
            val thumbnailDirs = ThumbnailDirs.getInstance()
            sortedIds.forEach { thumbnailDirs.contentThumbFile(it).delete() }
            realm.executeTransaction { clearDownloadFlags(sortedIds, it) }
        }
    }

    /**
     * Re-queries the ids through the transaction's Realm and resets each match to not downloaded
     * with a zero timestamp.
     */
    private fun clearDownloadFlags(idsToRemove: List<Int>, realm: Realm) {
        val query = realm.where(Content::class.java)
        val contentsToUpdate = QueryHelper.whereIn(query, "id", idsToRemove.toTypedArray())
                .findAll()
        contentsToUpdate.forEach {
            it.setDownloaded(false)
            it.setDownloadedAt(0)
        }
        Logger.d("Updated ${contentsToUpdate.size} items")
    }

}
