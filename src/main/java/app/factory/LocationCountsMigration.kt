/*
 * Rebuilds location counts, as migration 33, for the stored users-to-display selection through
 * LocationCounts. When no Content record exists, it marks itself succeeded at once and does no
 * work.
 */
package app.factory

import app.preferences.PreferenceStore
import app.util.LocationCounts
import com.elmera.commons.database.model.Content

class LocationCountsMigration(private val sharedPrefsHelper: PreferenceStore) : BaseMigration() {

    override fun migrate() {
        // Location counts depend on the Content table; without it there is nothing to refresh.
        if (!hasRecords(Content::class.java)) {
            // This path calls markSucceeded without markStarted before it.
            markSucceeded()
            return
        }

        try {
            markStarted()
            // Counts are rebuilt for the users currently selected for display.
            val usersToDisplay = sharedPrefsHelper.usersToDisplay
            LocationCounts.refreshLocationCounts(usersToDisplay)
            markSucceeded()
        } catch (ex: Exception) {
            // An exception from the refresh is recorded with markFailed and swallowed, so later
            // migrations in runPending still run.
            markFailed()
        }
    }

    override fun getMigrationId(): Int {
        return 33
    }

    private companion object
}
