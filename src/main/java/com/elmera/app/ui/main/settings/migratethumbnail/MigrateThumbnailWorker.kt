/*
 * A WorkManager job that gets its dependencies from the application's component when constructed.
 * In doWork it moves the content and people thumbnail folders from the stored storage index to the
 * other one, sending progress, error count and the running flag to the shared view model and a
 * percentage to the notification. Only a run that ends without being stopped writes the new index,
 * repoints ThumbnailDirs, sets migration status 1 and refreshes the download service. enqueueWork
 * and cancel use the same unique name.
 */
package com.elmera.app.ui.main.settings.migratethumbnail

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.ble.ImageDownloadServiceBinder
import app.notification.CacheLocationNotification
import app.preferences.PreferenceStore
import app.settings.SettingsViewModel
import app.settings.binding.MigrateThumbnailViewModel
import app.util.ThumbnailDirs
import com.elmera.app.ui.MonumentApplication
import logging.Logger
import java.io.File
import javax.inject.Inject

/**
 * Moves the thumbnails (settings, job 44) from the storage they are on to the other one (phone or
 * SD card), file by file, with its progress in the view model and the notification; then the app
 * reads them from the new place and the thumbnail download starts again.
 */
class MigrateThumbnailWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    init {
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectMigrateThumbnailWorker(this)
    }

    @Inject
    lateinit var imageDownloadServiceBinder: ImageDownloadServiceBinder

    @Inject
    lateinit var notificationManager: CacheLocationNotification

    @Inject
    lateinit var migrationSettings: SettingsViewModel

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    @Inject
    lateinit var viewModel: MigrateThumbnailViewModel

    override fun doWork(): Result {
        val dirs = ThumbnailDirs.getInstance()
        val from = sharedPrefsHelper.thumbnailStorage
        // Storage indexes are 0 and 1: a stored 1 moves to 0, and any other value moves to 1.
        val to = if (from == 1) 0 else 1
        val moves = listOf(
            dirs.contentDirFor(from) to dirs.contentDirFor(to),
            dirs.peopleDirFor(from) to dirs.peopleDirFor(to)
        )
        // The total is counted before any file moves; a missing or unreadable folder lists as null
        // and counts as 0.
        val files = moves.sumOf { (source, _) -> source.listFiles()?.size ?: 0 }
        viewModel.max.set(files)
        viewModel.progress.set(0)
        viewModel.errorCount.set(0)
        viewModel.running.set(true)
        notificationManager.createChannel()
        notificationManager.buildNotification()
        var moved = 0
        for ((source, target) in moves) {
            target.mkdirs()
            for (file in source.listFiles() ?: emptyArray()) {
                if (isStopped) return Result.failure()
                if (!move(file, File(target, file.name))) {
                    viewModel.errorCount.set(viewModel.errorCount.get() + 1)
                }
                // Failed moves are counted too, so progress still reaches the total when files
                // stay behind. Example: with 40 files, after 10 the notification shows 10 * 100 /
                // 40 = 25 percent.
                moved++
                viewModel.progress.set(moved)
                notificationManager.updateProgress(if (files == 0) 100 else moved * 100 / files)
            }
        }
        if (isStopped) return Result.failure()
        sharedPrefsHelper.setThumbnailStorage(to)
        dirs.setDirs(to)
        sharedPrefsHelper.setThumbnailMigrationStatus(1)
        viewModel.running.set(false)
        Logger.log("Thumbnails moved to storage %s, %s of %s failed", to, viewModel.errorCount.get(), files)
        // 1 = start download
        imageDownloadServiceBinder.refresh(1)
        return Result.success()
    }

    private fun move(file: File, target: File): Boolean {
        // A rename only works within one file system, so between the phone and the SD card it
        // fails. In that case the file is copied with overwrite and the source is deleted, and the
        // move counts as done only if that delete succeeds.
        if (file.renameTo(target)) return true
        return try {
            file.copyTo(target, true)
            file.delete()
        } catch (e: Exception) {
            Logger.error(e, "Could not move %s", file.path)
            false
        }
    }

    companion object {
        /** The work's tag, which MainActivity observes. */
        const val TAG = "MigrateThumbnailWorker"

        @JvmStatic
        fun enqueueWork(context: Context) {
            // KEEP leaves a queued or running migration untouched, so a second call does not
            // restart it.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "MigrateThumbnailWorker", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(MigrateThumbnailWorker::class.java).addTag(TAG).build()
            )
        }

        @JvmStatic
        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("MigrateThumbnailWorker")
        }
    }
}
