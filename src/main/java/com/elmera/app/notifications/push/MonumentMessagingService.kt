/*
 * Handles Firebase Cloud Messaging callbacks. A message with a non-empty data payload is turned
 * into a local notification, and a refreshed token is stored in the injected preference store.
 * onCreate injects before the superclass setup, so sharedPrefsHelper is ready before any callback
 * reads it.
 */
package com.elmera.app.notifications.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import logging.Logger
import app.preferences.PreferenceStore
import app.push.PushNotificationHelper

class MonumentMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Messages whose data map is empty are dropped without any notification.
        if (message.data.isNotEmpty()) {
            handleData(message.data)
        }
    }

    private fun handleData(data: Map<String, String>) {
        val handler = PushNotificationHelper(this)
        // The channel is created before every notification, so posting does not depend on an
        // earlier setup step.
        handler.createNotificationChannel()
        handler.showNotification(data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.debug("New Firebase Device Token has been generated.")
        // The sent flag comes only from whether a serial number is already stored; nothing in this
        // method uploads the token.
        val isTokenSent = sharedPrefsHelper.serialNumber != null
        sharedPrefsHelper.fcmToken = token
        sharedPrefsHelper.isFcmTokenSent = isTokenSent
    }
}
