/*
 * Handles broadcasts from upload notification actions: super.onReceive performs the Dagger
 * injection, then uploadManager.cancel() runs only when the EXTRA_ACTION string equals
 * ACTION_CANCEL, and any other or missing value is ignored.
 */
package com.elmera.app.upload

import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import app.upload.UploadManager

class UploadNotificationActionBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var uploadManager: UploadManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        when (intent.getStringExtra(EXTRA_ACTION)) {
            ACTION_CANCEL -> uploadManager.cancel()
        }
    }

    companion object {
        const val EXTRA_ACTION = "ACTION"
        private const val ACTION_CANCEL = "ACTION_CANCEL"
    }
}
