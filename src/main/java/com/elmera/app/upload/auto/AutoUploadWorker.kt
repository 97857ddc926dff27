/*
 * Starts the actual upload once the device has a network connection and the app is ready. A
 * one-time request under a unique name is checked in doWork. If no content is pending, the request
 * ends. If a transaction fetch is ongoing or the volume is unavailable, the request is retried
 * with linear backoff. When it goes ahead, API 24 and later hand off to AutoUploadJobService, and
 * older versions hand off to UploadService. cancelWork removes this work and, on API 24 and later,
 * the scheduled job as well.
 */
package com.elmera.app.upload.auto

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elmera.app.ui.MonumentApplication
import com.elmera.app.upload.UploadService
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.preferences.PreferenceStore

class AutoUploadWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    companion object WorkEnqueuer  {

        private const val WORK_NAME = "upload_worker"

        fun enqueueWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager
                .beginUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, buildRequest())
                .enqueue()
            Timber.Forest.d("Enqueue one time work: %s", WORK_NAME)
        }

        fun cancelWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag(WORK_NAME)
            Timber.Forest.d("Cancel all work for tag: %s", WORK_NAME)
            // The job exists only on the API 24 and later path, so cancelling it there also stops
            // an upload this worker already handed off.
            if (AutoUploadTriggerWorker.supportsContentTrigger()) {
                AutoUploadJobService.cancelJob(context)
            }
        }

        private fun buildRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Retried work backs off linearly.
            var builder: OneTimeWorkRequest.Builder = OneTimeWorkRequestBuilder<AutoUploadWorker>()
                .addTag(WORK_NAME)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    backoffMillis,
                    TimeUnit.MILLISECONDS
                )
                .setConstraints(constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            return builder.build()
        }

        /**
         * Backoff delay duration for work.
         */
        private val backoffMillis = TimeUnit.SECONDS.toMillis(10)
    }

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    init {
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectAutoUploadWorker(this)
    }

    override fun doWork(): Result {
        Timber.Forest.d("AutoUploadWorker: doWork")
        // Failure ends this request without a retry. The trigger worker enqueues a new one after
        // its next scan finds content.
        if (!autoUploadManager.hasContentToUpload()) {
            Timber.Forest.d("AutoUploadWorker: FAILURE")
            return Result.failure()
        }
        // Retry keeps the request alive instead of failing it. It runs again after the backoff
        // delay, with the connected-network constraint still applied.
        if (sharedPrefsHelper.isGettingTransaction) {
            Timber.Forest.d("AutoUploadWorker: RETRY, getting transactions")
            return Result.retry()
        }
        if (!sharedPrefsHelper.isUploadAvailable) {
            Timber.Forest.d("AutoUploadWorker: RETRY, the volume is not available")
            return Result.retry()
        }
        if (AutoUploadTriggerWorker.supportsContentTrigger()) {
            Timber.Forest.d("AutoUploadWorker: schedule UploadJobService")
            // Scheduling replaces any pending job with the same id, so repeated runs leave only
            // one job.
            AutoUploadJobService.scheduleJob(applicationContext, sharedPrefsHelper)
        } else {
            Timber.Forest.d("AutoUploadWorker: start UploadService")
            UploadService.startUpload(applicationContext)
        }
        Timber.Forest.d("AutoUploadWorker: SUCCESS")
        return Result.success()
    }

}
