/*
 * Copies a chosen set of contents to local files so they can be shared. buildRequest packs the
 * content ids into the work input. doWork looks each id up in the default Realm, downloads the
 * content through RemoteContentImageDownloader and writes it under the cache folder. readFiles
 * turns the finished work's output back into file Uris. A stop, an unknown id or a failed download
 * ends the whole run as a failure with no file list.
 */
package com.elmera.app.ui.share

import android.content.Context
import android.net.Uri
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.image.ContentDownloadRequest
import app.image.RemoteContentImageDownloader
import app.util.FileUtils
import app.util.MonumentApiClient
import com.elmera.app.ui.MonumentApplication
import com.elmera.commons.database.model.Content
import io.realm.Realm
import java.io.File
import javax.inject.Inject

/**
 * Downloads the original files of the contents to share into the app's cache (folder "share"),
 * one after the other, reporting how many are done; its output is the list of file paths.
 */
class ContentShareWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var networkHelper: MonumentApiClient

    init {
        // Injection runs in the constructor, so networkHelper is set before WorkManager calls
        // doWork.
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectContentShareWorker(this)
    }

    override fun doWork(): Result {
        val ids = inputData.getIntArray(KEY_IDS) ?: return Result.failure()
        val dir = File(applicationContext.cacheDir, SHARE_DIR)
        // Clearing the folder first means the output lists only this run's files; files written
        // before a failure stay until the next run clears them.
        dir.deleteRecursively()
        dir.mkdirs()
        val downloader = RemoteContentImageDownloader(networkHelper)
        val paths = ArrayList<String>()
        Realm.getDefaultInstance().use { realm ->
            ids.forEachIndexed { index, id ->
                if (isStopped) return Result.failure()
                // An id with no stored content fails the run rather than being skipped.
                val content = realm.where(Content::class.java).equalTo("id", id).findFirst()
                    ?: return Result.failure()
                val file = File(dir, content.filename)
                try {
                    FileUtils.writeToFile(file, downloader.download(ContentDownloadRequest(content, "orig", 1)))
                } catch (e: Exception) {
                    timber.log.Timber.e(e, "Could not download content %d to share", id)
                    return Result.failure()
                }
                paths += file.absolutePath
                // Example: with 3 ids, the second file reports shared 2 and progress 2*100/3 = 66
                // by integer division; the last file always reports 100.
                setProgressAsync(Data.Builder().putInt(KEY_SHARED, index + 1)
                    .putInt(KEY_PROGRESS, (index + 1) * 100 / ids.size).build())
            }
        }
        return Result.success(Data.Builder().putStringArray(KEY_FILES, paths.toTypedArray()).build())
    }

    companion object {
        const val KEY_SHARED = "shared"
        const val KEY_PROGRESS = "progress"
        private const val KEY_IDS = "content_ids"
        private const val KEY_FILES = "files"
        const val SHARE_DIR = "share"

        @JvmStatic
        fun buildRequest(contentIds: List<Int>): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(ContentShareWorker::class.java)
                .setInputData(Data.Builder().putIntArray(KEY_IDS, contentIds.toIntArray()).build())
                .build()

        @JvmStatic
        fun readFiles(output: Data): List<Uri> =
            output.getStringArray(KEY_FILES).orEmpty().map { Uri.fromFile(File(it)) }
    }
}
