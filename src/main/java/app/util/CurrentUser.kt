/*
 * Holds the signed-in user id and the list of user ids whose content is shown. Both are read
 * elsewhere as global state and written only through the setters here. An id of 0 means no user.
 */
package app.util

import app.preferences.PreferenceStore
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

object CurrentUser {

    @JvmStatic
    var userId = 0
        private set

    @JvmStatic
    var usersToDisplay: Array<Int> = arrayOf()
        private set

    @JvmStatic
    fun reset() {
        userId = 0
        usersToDisplay = arrayOf()
    }

    @JvmStatic
    fun loadFromPrefs(sharedPrefsHelper: PreferenceStore) {
        // The id is set first so that the stored display list then replaces the single-user
        // default that setUserId may create. The crash reporter gets the cloud account id, or the
        // serial number when that is absent.
        setUserId(sharedPrefsHelper.storedUserId)
        setUsersToDisplay(sharedPrefsHelper.usersToDisplay)
        sharedPrefsHelper.cloudAccountId?.let { reportUserIdToCrashlytics(it) }
            ?: sharedPrefsHelper.serialNumber?.let { reportUserIdToCrashlytics(it) }
    }

    @JvmStatic
    fun setUserId(userId: Int) {
        if (userId != 0) {
            CurrentUser.userId = userId
            if (usersToDisplay.isEmpty()) {
                setUsersToDisplay(arrayOf(userId))
            }
        }
    }

    @JvmStatic
    fun switchUser(id: Int, sharedPrefsHelper: PreferenceStore) {
        setUserId(id)
        sharedPrefsHelper.setUserId(id)
    }

    @JvmStatic
    fun reportUserIdToCrashlytics(userIdentifier: String) {
        // Crash reports go nowhere until a FirebaseApp is configured.
        if (runCatching { FirebaseApp.getInstance() }.isFailure) return
        FirebaseCrashlytics.getInstance().setUserId(userIdentifier)
    }

    @JvmStatic
    fun setUsersToDisplay(userIds: Array<Int>) {
        CurrentUser.usersToDisplay = userIds
    }
}
