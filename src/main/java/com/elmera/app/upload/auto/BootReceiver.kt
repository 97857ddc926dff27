/*
 * After the device boots, re-arms the content-triggered media watching when the user has auto
 * upload enabled.
 */
package com.elmera.app.upload.auto

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import app.preferences.PreferenceStore
import dagger.android.DaggerBroadcastReceiver

class BootReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    override fun onReceive(context: Context, intent: Intent) {
        // DaggerBroadcastReceiver injects fields in onReceive, so this call must come before
        // sharedPrefsHelper is read.
        super.onReceive(context, intent)
        if (AutoUploadTriggerWorker.supportsContentTrigger() &&
            Intent.ACTION_BOOT_COMPLETED == intent.action &&
            sharedPrefsHelper.isUserEnabled) {
            AutoUploadTriggerWorker.enqueueWork(context)
        }
    }
}
