/*
 * Callback that receives the new connection status string whenever it is set.
 */
package connection;

public interface ConnectionStatusListener {
    void onStatusChanged(String status);
}
