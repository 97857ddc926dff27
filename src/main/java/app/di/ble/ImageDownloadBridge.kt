/*
 * Gives code without its own binder one shared ImageDownloadServiceBinder, built lazily over the
 * application instance, and turns a content id into message 4.
 */
package app.di.ble

import com.elmera.app.ui.MonumentApplication

/**
 * Reaches the thumbnail download service from code that has no binder of its own (the MSS pages):
 * one ImageDownloadServiceBinder over the application context, created on first use.
 */
object ImageDownloadBridge {
    private val binder: ImageDownloadServiceBinder by lazy {
        ImageDownloadServiceBinder(MonumentApplication.getInstance())
    }

    /** Queues the content's thumbnail for download (ImageDownloadService message 4). */
    @JvmStatic
    fun requestDownload(contentId: Int) {
        // If the service is not connected yet, the message is queued and a bind is started;
        // otherwise it is sent at once.
        binder.resetState(4, contentId, 0)
    }
}
