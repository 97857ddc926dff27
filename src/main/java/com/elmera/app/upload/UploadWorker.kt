/*
 * Runs UploadManager inside WorkManager and completes a future instead of returning a result at
 * once. If the manager is running and not stopping, the worker succeeds at once. If it is
 * stopping, the worker waits for the stop to end and then starts it again. The future is completed
 * by a completion listener registered before start(), and it always holds success.
 */
package com.elmera.app.upload

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.elmera.app.ui.MonumentApplication
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import javax.inject.Inject
import app.upload.UploadCompletionListener
import app.upload.UploadManager

class UploadWorker(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params) {

    @Inject
    lateinit var uploadManager: UploadManager

    init {
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectUploadWorker(this)
    }

    override fun startWork(): ListenableFuture<Result> {
        timber.log.Timber.Forest.d("Start UploadWorker")

        val future = SettableFuture.create<Result>()
        if (uploadManager.isRunning()) {
            if (! uploadManager.isStopping()) {
                timber.log.Timber.Forest.d("UploadManager is running")
                future.set(Result.success())
                return future
            }

            // This polls on the worker thread until stopping ends, with no timeout.
            while (uploadManager.isStopping()) {
                // wait until previous manager instance stops
                Thread.sleep(50)
            }

            timber.log.Timber.Forest.d("UploadManager has stopped")
        }

        // The listener is registered before start() so that a completion reported by start() is
        // still caught and completes the future.
        uploadManager.addCompletionListener(CompletionCallback(future))
        uploadManager.start()

        return future
    }

    /**
     * The future is set to success for any file count and whether or not the uploads were
     * cancelled.
     */
    class CompletionCallback(private val future: SettableFuture<Result>) : UploadCompletionListener {
        override fun onUploadsCompleted(filesCount: Int, cancelled: Boolean) {
            timber.log.Timber.Forest.d("Upload completed, filesCount=$filesCount, cancelled=$cancelled")
            future.set(Result.success())
        }
    }
}
