/*
 * Holds the current ConnectionManager so it can be replaced at runtime, and returns whichever was
 * set last.
 */
package connection

class ConnectionManagerProvider(private var connectionManager: ConnectionManager) {

    fun getConnectionManager(): ConnectionManager {
        return this.connectionManager
    }

    fun setConnectionManager(connectionManager: ConnectionManager) {
        this.connectionManager = connectionManager
    }
}
