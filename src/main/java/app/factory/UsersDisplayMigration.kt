package app.factory

import app.preferences.PreferenceStore
import app.util.LocationCounts
import com.elmera.commons.database.model.Content

class UsersDisplayMigration(private val sharedPrefsHelper: PreferenceStore) : BaseMigration() {

    override fun migrate() {
        // Location counts depend on the Content table; without it there is nothing to refresh.
        if (!hasTable(Content::class.java)) {
            onCompleted()
            return
        }

        try {
            onStarted()
            // Counts are rebuilt for the users currently selected for display.
            val usersToDisplay = sharedPrefsHelper.usersToDisplay
            LocationCounts.refreshLocationCounts(usersToDisplay)
            onCompleted()
        } catch (ex: Exception) {
            onFailed()
        }
    }

    override fun getVersion(): Int {
        return 33
    }

    private companion object
}
