package app.factory

import app.preferences.PreferenceStore
import app.util.CameraCounts
import com.elmera.commons.database.model.Camera

/**
 * Recomputes camera counts from the users chosen for display; without a Camera table there is
 * nothing to count.
 */
class CameraUsersMigration(private val sharedPrefsHelper: PreferenceStore) : BaseMigration() {

    override fun getVersion() = 36

    override fun migrate() {
        if (!hasTable(Camera::class.java)) {
            onSuccess()
            return
        }

        try {
            onStart()
            CameraCounts.updateCameraCounts(sharedPrefsHelper.getUsersToDisplay())
            onSuccess()
        } catch (ex: Exception) {
            onFailure()
        }
    }

}
