/*
 * Forwards upload status and progress callbacks to an UploadNotificationManager, turning status
 * changes into its paused view and progress updates into its progress bar.
 */
package app.upload

import androidx.annotation.StringRes

class NotificationProgressListener(private val notificationManager: UploadNotificationManager) : UploadProgressListener {

    override fun onStatusChanged(@StringRes status: Int, countMedia: Int) {
        notificationManager.showPaused(status, countMedia)
    }

    override fun onProgressUpdated(total: Int, uploaded: Int, pending: Float) {
        notificationManager.showProgress(total, uploaded, pending)
    }
}
