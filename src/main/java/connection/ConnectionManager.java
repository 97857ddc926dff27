/*
 * Contract for starting, invalidating and clearing a connection and for registering status
 * listeners.
 */
package connection;

public interface ConnectionManager {

    void addListener(ConnectionStatusListener listener);

    void clear();

    void establishConnection();

    void invalidateConnection();

    void removeListener(ConnectionStatusListener listener);
}
