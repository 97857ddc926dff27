/*
 * A foreground service that runs UploadManager and shows its state in a notification. onCreate
 * creates the channel, enters the foreground and registers a completion listener and a progress
 * listener. onStartCommand starts the manager. On completion the listener leaves the foreground,
 * shows a summary when files were uploaded and not cancelled, and stops the service. onDestroy
 * stops a manager that is still running and has not completed, then unregisters both listeners.
 * startUpload picks between this service and an expedited UploadWorker.
 */
package com.elmera.app.upload

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import dagger.android.DaggerService
import javax.inject.Inject
import app.upload.NotificationProgressListener
import app.upload.UploadCompletionListener
import app.upload.UploadManager
import app.upload.UploadNotificationManager
import app.upload.UploadProgressListener
import util.ForegroundServiceGuard
import app.util.ForegroundServiceHelper

class UploadService : DaggerService() {

    @Inject
    lateinit var uploadManager: UploadManager

    @Inject
    lateinit var notificationManager: UploadNotificationManager

    private lateinit var uploadStateListener: UploadCompletionListener
    private lateinit var uploadProgressListener: UploadProgressListener
    /**
     * onDestroy reads this flag, so a service stopped by normal completion does not call
     * uploadManager.stop().
     */
    private var uploadCompleted = false // We have finished processing the upload

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        timber.log.Timber.Forest.d("UploadService: onCreate")

        notificationManager.createChannel()
        // The channel is created just before, so the notification it needs already exists when the
        // service enters the foreground in onCreate, before any onStartCommand.
        startForeground(
            20002,
            notificationManager.buildNotification()
        )

        uploadStateListener = object : UploadCompletionListener {
            override fun onUploadsCompleted(filesCount: Int, cancelled: Boolean) {
                timber.log.Timber.Forest.d("Upload completed, filesCount=%s", filesCount)

                uploadCompleted = true
                stopForegroundCompat()

                // If no files were uploaded or it was cancelled we don't show notification
                if (filesCount != 0 && !cancelled) {
                    notificationManager.showCompleted(filesCount)
                }

                // -1 is the id that stopSelf() itself passes, so the stop does not depend on the
                // id of the latest start request.
                val stopped = this@UploadService.stopSelfResult(-1)
                timber.log.Timber.Forest.d("The service will be stopped: %s", stopped)
            }
        }
        // Progress updates reach the notification through this listener, which shares the
        // service's notification manager.
        uploadProgressListener = NotificationProgressListener(notificationManager)

        uploadManager.addCompletionListener(uploadStateListener)
        uploadManager.addProgressListener(uploadProgressListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        timber.log.Timber.Forest.d("UploadService: onDestroy")

        if (!uploadCompleted && uploadManager.isRunning()) {
            // If service is being destroyed we should also stop uploads
            uploadManager.stop()
        }

        stopForegroundCompat()

        // Both listeners are removed on every destroy, so the manager no longer calls back into
        // this service once it is gone.
        uploadManager.removeCompletionListener(uploadStateListener)
        uploadManager.removeProgressListener(uploadProgressListener)
    }

    @Suppress("DEPRECATION")
    private fun stopForegroundCompat() {
        // On API 24 and later the flag overload is used; older versions use the boolean form, and
        // both remove the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timber.log.Timber.Forest.d("UploadService: onStartCommand")
        uploadManager.start()
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // start again.
        return START_STICKY
    }

    companion object {

        /**
         * Call it to start upload process
         */
        @JvmStatic
        fun startUpload(context: Context) {
            // WorkManager is used only on API 31 and later when the guard refuses a foreground
            // start. The expedited request runs as ordinary work once the expedited quota is used
            // up. Every other case starts the service.
            if (!ForegroundServiceGuard.canStartForegroundService() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                timber.log.Timber.Forest.d("Enqueue UploadWorker request")
                val workRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .build()
                WorkManager.getInstance(context).enqueue(workRequest)
            } else {
                timber.log.Timber.Forest.d("Start UploadService in foreground")
                val intent = Intent(context, UploadService::class.java)
                ForegroundServiceHelper.startForegroundServiceSafely(context, intent)
            }
        }

        /**
         * Stop upload by calling it.
         */
        @JvmStatic
        fun stopUpload(context: Context) {
            // Stopping the service runs onDestroy, which stops the manager if its uploads have not
            // completed.
            val intent = Intent(context, UploadService::class.java)
            context.stopService(intent)
        }
    }
}
