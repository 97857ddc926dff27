/*
 * A one-off background job that puts interrupted uploads back in the queue. If the upload manager
 * is idle, it reloads uploads with status 3, 4 or 2, sets each one to status 1 with progress 0,
 * and saves them. It starts UploadService only if at least one upload was reset. Its dependencies
 * are injected from the application component in init, so they are ready before doWork runs.
 */
package com.elmera.app.upload

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elmera.app.ui.MonumentApplication
import javax.inject.Inject
import app.upload.UploadManager
import app.upload.data.ContentUploadRepository

class UploadQueueResumeWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var uploadManager: UploadManager

    @Inject
    lateinit var contentUploadRepository: ContentUploadRepository

    init {
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectUploadQueueResumeWorker(this)
    }

    companion object {

        @JvmStatic
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.from(UploadQueueResumeWorker::class.java)
            // REPLACE cancels any unfinished work under the same unique name, so repeated enqueue
            // calls leave a single pending resume job.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "UploadQueueResumeWorker",
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }

    override fun doWork(): Result {
        // While uploads are in progress nothing is reset, because rewriting their status and
        // progress would disturb the running uploads.
        if (uploadManager.isRunning()) {
            return Result.success()
        }

        val uploads = contentUploadRepository.getUploadsByStatus(arrayOf(3, 4, 2))

        uploads.forEach {
            timber.log.Timber.Forest.d("Resume file upload: $it")
            it.status = 1
            it.progress = 0
        }

        val affectedCount = contentUploadRepository.updateUploads(uploads)
        timber.log.Timber.Forest.d("Set upload status to ADDED for $affectedCount items")

        // The decision uses the loaded list, not affectedCount, so the service starts even if the
        // update reports fewer rows than were loaded.
        if (uploads.isNotEmpty()) {
            UploadService.startUpload(applicationContext)
        }

        return Result.success()
    }
}
