/*
 * Connection manager that points the API client at one fixed remote address and broadcasts a
 * status string. Each status change is saved to preferences and clears the encoder's cache before
 * listeners are notified.
 */
package connection

import android.content.Context
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import app.util.NetworkUtils
import encoding.Encoder
import java.util.concurrent.CopyOnWriteArraySet

class ArchiveStore(
    private val context: Context,
    private val networkHelper: MonumentApiClient,
    private val sharedPrefsHelper: PreferenceStore,
    private val glideHelper: Encoder
) : ConnectionManager {

    /**
     * A copy-on-write set ignores duplicate listeners and allows add or remove during
     * notification.
     */
    private val listeners = CopyOnWriteArraySet<ConnectionStatusListener>()

    private fun notifyListeners(status: String) {
        sharedPrefsHelper.setConnectionStatus(status)
        glideHelper.clearCache()
        for (connectionListener in listeners) {
            connectionListener.onStatusChanged(status)
        }
    }

    override fun establishConnection() {
        sharedPrefsHelper.setMonumentAddress(
            "https://c1.example",
            "remote"
        )
        networkHelper.addressStore.setAddress("https://c1.example")
        // The status reflects only local network availability at call time, not whether the server
        // is reachable.
        if (NetworkUtils.isNetworkAvailable(context)) {
            notifyListeners("Connected")
        } else {
            notifyListeners("Disconnected")
        }
    }

    /**
     * Does nothing.
     */
    override fun clear() {
    }

    override fun invalidateConnection() {
        notifyListeners("Disconnected")
    }

    override fun removeListener(connectionListener: ConnectionStatusListener) {
        listeners.remove(connectionListener)
    }

    override fun addListener(connectionListener: ConnectionStatusListener) {
        listeners.add(connectionListener)
    }

}
