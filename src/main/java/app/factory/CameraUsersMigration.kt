/*
 * Recomputes camera counts from the users-to-display preference. With no Camera records it
 * succeeds at once without doing any work, and it marks failure if the update throws.
 */
package app.factory

import app.preferences.PreferenceStore
import app.util.CameraCounts
import com.elmera.commons.database.model.Camera

class CameraUsersMigration(private val sharedPrefsHelper: PreferenceStore) : BaseMigration() {

    override fun getMigrationId() = 36

    override fun migrate() {
        if (!hasRecords(Camera::class.java)) {
            markSucceeded()
            return
        }

        try {
            markStarted()
            CameraCounts.updateCameraCounts(sharedPrefsHelper.getUsersToDisplay())
            markSucceeded()
        } catch (ex: Exception) {
            markFailed()
        }
    }

}
