/*
 * Sets the FCM-token-sent flag whenever a token is already stored, and leaves it untouched when
 * none is. Progress is recorded through markStarted, then markSucceeded, or markFailed if a step
 * throws.
 */
package app.factory

import app.preferences.PreferenceStore

class FcmTokenSentMigration(private val sharedPrefsHelper: PreferenceStore) : BaseMigration() {

    override fun getMigrationId() = 35

    override fun migrate() {
        try {
            markStarted()
            // Any stored FCM token is treated as already sent to the server.
            if (sharedPrefsHelper.getFcmToken() != null) {
                sharedPrefsHelper.setFcmTokenSent(true)

            }
            markSucceeded()
        } catch (ex: Exception) {
            // The exception is recorded, not rethrown, so runPending goes on to the migrations
            // after this one.
            markFailed()
        }
    }

}
