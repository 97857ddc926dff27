/*
 * Runs the time-machine evaluation in the background against the default Realm. The users to
 * include come from preferences, and the force-clean flag comes from the work input. enqueue
 * schedules this as unique one-time work under a fixed name. The Realm is closed when evaluation
 * finishes, and the result is always success.
 */
package com.elmera.app.ui.main.browse.timemachine

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.preferences.PreferenceStore
import com.elmera.app.ui.MonumentApplication
import app.util.TimeMachine.evaluateTimeMachine
import io.realm.Realm
import javax.inject.Inject

class TimeMachineWorker(context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {
    init {
        // WorkManager creates the worker itself, so the preference field is filled here, before
        // doWork reads it.
        MonumentApplication.getInstance().getAppComponent().workerInjector().injectTimeMachineWorker(this)
    }

    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    override fun doWork(): Result {
        val forceClean = inputData.getBoolean("arg_force_clean", false)

        var realm = Realm.getDefaultInstance()
        realm.use {
            val usersToDisplay = sharedPrefsHelper.getUsersToDisplay()
            evaluateTimeMachine(realm, usersToDisplay, forceClean)
        }

        return Result.success()
    }

    companion object {
        @JvmStatic
        fun enqueue(context: Context, forceClean: Boolean) {
            val data = Data.Builder().putBoolean("arg_force_clean", forceClean).build()

            val workRequest = OneTimeWorkRequest.Builder(TimeMachineWorker::class.java)
                    .setInputData(data)
                    .build()

            // REPLACE cancels any unfinished work under this name, so the latest forceClean
            // request is the one that runs.
            WorkManager.getInstance(context).enqueueUniqueWork("TimeMachineWorker",
                    ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
