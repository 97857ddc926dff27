/*
 * Drains the queue of saved photo edits. enqueue schedules a single named run, and doWork reads
 * every queued content id from Realm and hands each to EditUploadChecker in turn. The first upload
 * that throws makes WorkManager retry the whole run later.
 */
package com.elmera.app.upload.editqueue

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.FilePaths
import app.util.MonumentApiClient
import com.elmera.app.ui.MonumentApplication
import com.elmera.commons.database.model.ContentEditUpload
import io.realm.Realm
import javax.inject.Inject
import uploads.EditUploadChecker

/**
 * Uploads the queued photo edits (ContentEditUpload rows) to the device.
 */
class UploadEditWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var apiClient: MonumentApiClient

    @Inject
    lateinit var filePaths: FilePaths

    init {
        // Injected in the constructor so both fields are set before doWork runs.
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectUploadEditWorker(this)
    }

    companion object {

        @JvmStatic
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.from(UploadEditWorker::class.java)
            // APPEND_OR_REPLACE: an edit saved while a run is going is picked up by the next run.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("UploadEditWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
    }

    override fun doWork(): Result {
        // The ids are copied out and the Realm is closed before any upload, so the loop never
        // holds live Realm results across network calls.
        val contentIds = Realm.getDefaultInstance().use { realm ->
            realm.where(ContentEditUpload::class.java).findAll().map { it.contentId }
        }
        val checker = EditUploadChecker(apiClient, filePaths)
        for (contentId in contentIds) {
            try {
                checker.upload(contentId)
            } catch (e: Exception) {
                timber.log.Timber.Forest.e(e, "Failed to upload edits of content %d", contentId)
                // Contents after the failing one are not tried in this run; the retried run reads
                // the queue from Realm again.
                return Result.retry()
            }
        }
        // An empty queue succeeds at once.
        return Result.success()
    }
}
