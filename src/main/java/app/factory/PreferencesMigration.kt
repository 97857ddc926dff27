/*
 * Moves the cellular upload flag from the private monument.preferences store into the
 * multi-process preferences, defaulting to false when the old store has no value.
 */
package app.factory

import android.content.Context
import android.content.SharedPreferences
import multiprocess.MultiProcessPreferences

class PreferencesMigration(context: Context) : BaseMigration() {

    private val preferences: SharedPreferences
    private val multiprocessPreferences: MultiProcessPreferences

    override fun getMigrationId() = 10

    init {
        this.preferences = context.getSharedPreferences("monument.preferences",
                Context.MODE_PRIVATE)
        this.multiprocessPreferences = MultiProcessPreferences("monument.multiprocess_preferences",
                context)
    }

    override fun migrate() {
        // Moves the cellular upload flag into the multi-process preferences
        val pref = preferences.getBoolean("monument.key.cellular_upload", false)
        // The key name is the same in both stores; only the store that holds it changes.
        multiprocessPreferences.Editor().putBoolean("monument.key.cellular_upload", pref).apply()
        // SharedPreferences.apply commits the removal asynchronously and does not report failure.
        preferences.edit()
                .remove("monument.key.cellular_upload")
                .apply()

        // Completes through updateState(1) rather than markStarted/markSucceeded, and no exception
        // handling surrounds it.
        updateState(1)
    }

}
