/*
 * Opens the screens a notification points to. It reads the "app_destination" extra and asks
 * NavigationIntents for a back stack of intents leading to it. It copies all original extras onto
 * the first of those intents, starts them together and then finishes. Each creation also registers
 * the injected observer on the process lifecycle.
 */
package com.elmera.app.notifications

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.UserStatus
import app.navigation.NavigationIntents
import com.elmera.app.utils.lifecycle.LifeCycleHandler
import dagger.android.AndroidInjection
import javax.inject.Inject
import logging.Logger

class NotificationActivity : AppCompatActivity() {

    @Inject
    lateinit var lifeCycleHandler: LifeCycleHandler

    @Inject
    lateinit var configurationManager: UserStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val logger = Logger.instance
        logger.log("Create activity: ${NotificationActivity::class.java.simpleName}")

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifeCycleHandler)

        // An intent without extras falls back to an empty Bundle, so destination becomes null
        // instead of the lookup failing.
        val extras = intent.extras ?: Bundle()
        val destination = extras.getString("app_destination")

        logger.log("Destination: $destination")
        logger.log("Extras: $extras")

        val intents = NavigationIntents.createBackStack(this, configurationManager, destination)
        // Only the first intent receives the extras; startActivities places that intent at the
        // bottom of the new back stack.
        intents.first().putExtras(extras)

        startActivities(intents)
        finish()
    }
}
