/*
 * Watches for media changes. When the user has auto upload on and at least one folder selected, it
 * scans for new files and hands any it finds to AutoUploadWorker. On API 24 and later it runs as a
 * one-time request fired by content URI triggers, and each successful run enqueues the next one,
 * because a one-time request fires only once. On older versions it runs as hourly periodic work.
 * Both requests use the same unique name and tag, so enqueueWork replaces earlier work and
 * cancelWork removes either kind.
 */
package com.elmera.app.upload.auto

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elmera.app.ui.MonumentApplication
import app.upload.data.AutoUploadFolderRepository
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.preferences.PreferenceStore

/**
 * This Worker plays dual roles:
 *
 * 1. A trigger since it enqueues the {@link AutoUploadWorker}.
 * 2. A receiver of media changes (through content URI triggers).
 */
class AutoUploadTriggerWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object Enqueuer {

        private const val WORK_NAME = "auto_upload_worker"

        /**
         * This URI is registered without descendants, so only changes reported on this exact URI
         * fire the trigger.
         */
        val mediaUri: Uri = Uri.parse("content://media/")

        @JvmStatic
        fun supportsContentTrigger() =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

        fun cancelWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag(WORK_NAME)
            Timber.Forest.d("Cancel all work for tag: %s", WORK_NAME)
        }

        @JvmStatic
        fun enqueueWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            if (supportsContentTrigger()) {
                // REPLACE drops any pending trigger request, so repeated calls leave exactly one
                // waiting.
                workManager
                    .beginUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, buildContentTriggerRequest())
                    .enqueue()
                Timber.Forest.d("Enqueue one time work (ContentUriTrigger): %s", WORK_NAME)
            } else {
                workManager.enqueueUniquePeriodicWork(
                    WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, buildPeriodicRequest()
                )
                Timber.Forest.d("Enqueue periodic work: %s", WORK_NAME)
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun buildContentTriggerRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .addContentUriTrigger(mediaUri, false)
                .addContentUriTrigger(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true)
                .addContentUriTrigger(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true)
                .setTriggerContentUpdateDelay(60, TimeUnit.SECONDS)
                .setTriggerContentMaxDelay(30, TimeUnit.SECONDS)
                .build()
            return OneTimeWorkRequestBuilder<AutoUploadTriggerWorker>()
                .addTag(WORK_NAME)
                .setConstraints(constraints)
                .build()
        }

        private fun buildPeriodicRequest(): PeriodicWorkRequest {
            val constraints = Constraints.Builder().build()
            // The interval is one hour. The constraints are empty, so this run does not wait for a
            // network; the upload worker it enqueues requires one itself.
            val interval = 1L
            val timeUnit = TimeUnit.HOURS
            return PeriodicWorkRequest
                .Builder(AutoUploadTriggerWorker::class.java, interval, timeUnit)
                .addTag(WORK_NAME)
                .setConstraints(constraints)
                .build()
        }
    }


    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var autoUploadFolderRepository: AutoUploadFolderRepository

    init {
        // Injection happens in the constructor, before doWork reads the lateinit fields.
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectAutoUploadTriggerWorker(this)
    }

    override fun doWork(): Result {
        Timber.Forest.d("AutoUploadTriggerWorker: doWork")
        if (!sharedPrefsHelper.isUserEnabled) {
            Timber.Forest.d("AutoUploadTriggerWorker: auto upload is disabled")
            // This failure returns before the re-enqueue below. On the content-trigger path, media
            // watching therefore stops until enqueueWork is called again, for example by
            // BootReceiver after a reboot.
            return Result.failure()
        }
        // blockingGet waits for the count on the worker's background thread. Zero selected folders
        // means there is nothing to scan.
        val activeFolderCount = autoUploadFolderRepository.selectedFolderCount.blockingGet()
        if (activeFolderCount == 0) {
            Timber.Forest.d("AutoUploadTriggerWorker: no active folders found")
            return Result.failure()
        }
        autoUploadManager.scanForNewMedia(applicationContext)
        if (autoUploadManager.hasContentToUpload()) {
            // The upload worker is enqueued with REPLACE, so a trigger that fires while an upload
            // request is pending replaces that request instead of queuing a second one.
            AutoUploadWorker.enqueueWork(applicationContext)
        } else {
            Timber.Forest.d("AutoUploadTriggerWorker: nothing to upload")
        }
        if (supportsContentTrigger()) {
            // Re-arms the one-time trigger for the next media change. Periodic work repeats on its
            // own.
            enqueueWork(applicationContext)
        }
        return Result.success()
    }
}
