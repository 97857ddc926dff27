package app.factory

import app.preferences.PreferenceStore

class UploadSettingMigration(private val sharedPrefsHelper: PreferenceStore) : BaseMigration() {

    override fun getVersion() = 35

    override fun migrate() {
        try {
            onStart()
            // Any stored FCM token is treated as already sent to the server.
            if (sharedPrefsHelper.getFcmToken() != null) {
                sharedPrefsHelper.setFcmTokenSent(true)

            }
            onSuccess()
        } catch (ex: Exception) {
            onFailure()
        }
    }

}
