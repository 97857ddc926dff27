/*
 * Keeps full images on disk, one file per content id, and caps the folder at 100 MiB. Writes go
 * through putStream, which copies into a temp file in the same folder, renames it onto the id's
 * path, then trims; putFile just opens a file and delegates. Reads through get touch the file's
 * modification time, which trimCache uses to decide which files survive.
 */
package app.filecache

import app.util.DataExporter
import app.util.FilePaths
import okhttp3.internal.io.FileSystem
import logging.Logger
import okio.Source
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

class FileCache(private val pathProvider: FilePaths) {

    fun clear() {
        val files = pathProvider.fullImagesDir.listFiles()
        files?.forEach { it.delete() }
    }

    operator fun get(contentId: Int): File {
        Logger.debug("Get content id=$contentId")
        val file = pathProvider.getFullImageFile(contentId)


        // Touching the timestamp marks the file as recently used, so trimming keeps it ahead of
        // older ones.
        file.setLastModified(System.currentTimeMillis())

        return file
    }

    @Throws(IOException::class)
    fun putFile(contentId: Int, file: File): File {
        return FileSystem.SYSTEM.source(file).buffer().use { source ->
            putStream(contentId, source)
        }
    }

    private fun trimCache() {


        val cacheDir = pathProvider.fullImagesDir
        val cacheFiles = cacheDir.listFiles() ?: return

        // Sums every file in the folder, temp files included.
        val cacheSize = cacheFiles.map { it.length() }.reduce { acc, length -> acc + length }

        // delete half the files if over limit
        Logger.debug("Cache size is ${DataExporter.formatByteSize(cacheSize)}")

        if (cacheSize > MAX_CACHE_SIZE) {
            if (cacheFiles.size > 1) {
                // newest files first
                cacheFiles.sortWith(compareByDescending { it.lastModified() })
            }

            // delete the older half of the files
            val deleteFiles = cacheFiles.slice(cacheFiles.size / 2 until cacheFiles.size)

            val deleteSize = deleteFiles.map { file ->
                Logger.debug("Remove file ${file.absolutePath}")
                val fileSize = file.length()
                file.delete()
                fileSize
            }.sum()

            val newSize = cacheSize - deleteSize

            Logger.debug("Cache size is ${DataExporter.formatByteSize(newSize)}")

            // Recursion stops once the remaining size is at or below 100 MiB.
            if (newSize > MAX_CACHE_SIZE) {
                // repeat
                trimCache()
            }
        }
    }

    fun remove(contentId: Int): Boolean {
        Logger.debug("Remove content id=$contentId")
        val file = pathProvider.getFullImageFile(contentId)
        if (!file.exists()) {
            return false
        }

        return file.delete()
    }

    @Throws(IOException::class)
    fun putStream(contentId: Int, source: Source): File {
        val targetFile = pathProvider.getFullImageFile(contentId)
        // Creating the temp file inside the target folder keeps the rename on one file system.
        val tmpFile = File.createTempFile("id_${contentId}_", ".tmp", pathProvider.fullImagesDir)

        tmpFile.sink().buffer().use { sink ->
            val byteSize = sink.writeAll(source)
            Logger.debug("Put total bytes: $byteSize")

            if (tmpFile.renameTo(targetFile)) {
                Logger.debug("Put content id=$contentId")
            } else {
                Logger.debug("Failed to put content id=$contentId")
            }

            trimCache()
        }

        return targetFile
    }

    companion object {

        private const val MAX_CACHE_SIZE = 100L * 1024 * 1024 // 100 Mb
    }
}
