/*
 * Maps content and person ids to the File locations of their cached, edited and thumbnail images.
 * Each directory is resolved again on every access. Several getters create their directory with
 * one mkdir before returning it, while the diagnostics and logs directories are never created
 * here.
 */
package app.util

import android.content.Context
import java.io.File

class FilePaths(private val context: Context) {

    /**
     * Thumbnail locations come from the shared ThumbnailDirs instance rather than from the
     * context.
     */
    val contentThumbnailsDir: File
        get() = ThumbnailDirs.getInstance().contentDir

    val cacheDir: File
        get() = context.cacheDir

    val fullImagesDir: File
        get() {
            // Lives under the app cache directory, which the system may clear when storage runs
            // low, so its files can vanish between runs.
            val dir = File(context.cacheDir, "full_images")
            if (!dir.exists()) dir.mkdir()
            return dir
        }

    val diagnosticsDir: File
        get() = File(context.applicationInfo.dataDir, "diagnostics")

    private val editedStatesDir: File
        get() {
            val dir = File(context.applicationInfo.dataDir, "edited_states")
            if (!dir.exists()) dir.mkdir()
            return dir
        }

    private val editedFilesDir: File
        get() {
            val dir = File(context.applicationInfo.dataDir, "edited_files")
            if (!dir.exists()) dir.mkdir()
            return dir
        }

    // File stored in the user cache directory
    private val originalFilesDir: File
        get() {
            val dir = File(context.cacheDir, "original_files")
            if (!dir.exists()) dir.mkdir()
            return dir
        }

    val shareCacheDir: File
        get() {
            val dir = File(context.cacheDir, "share_disk_cache")
            if (!dir.exists()) dir.mkdir()
            return dir
        }

    val logsDir: File
        get() = File(context.applicationInfo.dataDir, "logs")

    private val peopleThumbnailsDir: File
        get() = ThumbnailDirs.getInstance().peopleDir

    fun getFullImageFile(contentId: Int): File {
        // For content id 42 this gives full_images/42.jpg in the cache directory.
        return File(fullImagesDir, "$contentId.jpg")
    }

    fun getPersonThumbnailFile(personId: Int): File {
        return File(peopleThumbnailsDir, "${personId}.jpg")
    }

    fun getContentThumbnailFile(contentId: Int): File {
        return File(contentThumbnailsDir, "${contentId}.jpg")
    }

    fun getEditStateFile(contentId: Int): File {
        return File(editedStatesDir, "$contentId.pesdk")
    }

    fun getEditedFile(contentId: Int): File {
        // Edited images carry an image_ prefix, for example image_42.jpg, unlike the other
        // per-content files.
        return File(editedFilesDir, "image_$contentId.jpg")
    }

    fun getOriginalFile(contentId: Int): File {
        return File(originalFilesDir, "$contentId.jpg")
    }

}
