/*
 * A one-shot migration. migrate() reads the address type from the plain preferences and the two
 * old address keys from the multiprocess preferences. It writes each value under its new key in
 * the same store, then records progress with updateState. The old keys are never removed.
 */
package app.factory

import android.content.Context
import multiprocess.MultiProcessPreferences

/**
 * Copies the stored client address settings to the address keys.
 */
class ClientAddressMigration(context: Context): BaseMigration() {

    /**
     * The client address type is read from and written to these plain preferences.
     */
    private val preferences = context.getSharedPreferences("monument.preferences", Context.MODE_PRIVATE)
    /**
     * The local and remote addresses live in the multiprocess preferences, a separate store from
     * the plain preferences.
     */
    private val multiprocessPreferences = MultiProcessPreferences("monument.multiprocess_preferences", context)

    override fun migrate() {
        // When no type was stored, "local" is written as the new address type.
        val currentClientIpType = preferences.getString("monument.key.current_client_ip_type", "local")
        // A missing old address leaves the new key as it is (a new install stored it at setup).
        val localIp = multiprocessPreferences.getString("monument.key.local_ip", null)
        val remoteIp = multiprocessPreferences.getString("monument.key.remote_ip", null)

        // SharedPreferences apply() updates the in-memory values at once and saves to disk in the
        // background, so a read right afterwards already sees the new type.
        preferences.edit().putString("monument.key.current_client_address_type", currentClientIpType).apply()
        if (localIp != null) multiprocessPreferences.Editor().putString("monument.key.local_address", localIp).apply()
        if (remoteIp != null) multiprocessPreferences.Editor().putString("monument.key.remote_address", remoteIp).apply()

        // Runs after all three writes have been issued, so the state changes only once every value
        // has been copied.
        updateState(1)
    }

    override fun getMigrationId() = 11

    companion object
}
