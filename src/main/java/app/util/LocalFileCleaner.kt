/*
 * Deletes the files kept on disk for a content item or a person's thumbnail on a background pool,
 * using FilePaths for locations and FileCache for the cached copy. Callers only schedule the work
 * and never learn whether the deletion succeeded, and outcomes appear only in the log.
 */
package app.util

import app.filecache.FileCache
import logging.Logger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class LocalFileCleaner(private val pathProvider: FilePaths, private val diskCacheManager: FileCache) {

    /**
     * With no core threads and an unbounded queue the pool never grows past one thread. Removals
     * therefore run one at a time in submission order, and the idle thread ends after 60 seconds.
     */
    private val executor = ThreadPoolExecutor(
        0, 2, 60L, TimeUnit.SECONDS,
        LinkedBlockingQueue()
    )

    fun scheduleFileRemoval(contentId: Int) {
        executor.submit { removeFilesFor(contentId) }
    }

    fun schedulePersonThumbnailRemoval(personId: Int) {
        executor.submit { removePersonThumbnailFile(personId) }
    }

    private fun removeFilesFor(contentId: Int) {
        // The cache entry is removed first. Then each of the four files is deleted only if it
        // exists, with its path and the delete result logged.
        diskCacheManager.remove(contentId)

        val thumbnailFile = pathProvider.getContentThumbnailFile(contentId)
        if (thumbnailFile.exists()) {
            Logger.log("Thumbnail file ${thumbnailFile.absolutePath}")
            val removed = thumbnailFile.delete()
            Logger.log("Thumbnail file removed: $removed")
        }

        val editStateFile = pathProvider.getEditStateFile(contentId)
        if (editStateFile.exists()) {
            Logger.log("Edit state file ${editStateFile.absolutePath}")
            val removed = editStateFile.delete()
            Logger.log("Edit state file removed: $removed")
        }

        val editedFile = pathProvider.getEditedFile(contentId)
        if (editedFile.exists()) {
            Logger.log("Edited file ${editedFile.absolutePath}")
            val removed = editedFile.delete()
            Logger.log("Edited file removed: $removed")
        }

        val originalFile = pathProvider.getOriginalFile(contentId)
        if (originalFile.exists()) {
            Logger.log("Original file ${originalFile.absolutePath}")
            val removed = originalFile.delete()
            Logger.log("Original file removed: $removed")
        }
    }

    private fun removePersonThumbnailFile(personId: Int) {
        val thumbnailFile = pathProvider.getPersonThumbnailFile(personId)
        if (thumbnailFile.exists()) {
            Logger.log("Person thumbnail file ${thumbnailFile.absolutePath}")
            val removed = thumbnailFile.delete()
            Logger.log("Person thumbnail file removed: $removed")
        }
    }

}
