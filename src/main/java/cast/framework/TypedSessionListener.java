/*
 * Session callbacks typed to an AppModule subclass T. ClassFilteredListener calls them only after
 * checking that the session is an instance of its target class.
 */
package cast.framework;

public interface TypedSessionListener<T extends AppModule> {
    void onConnected(T session);

    void onDisconnected(T session);

    void onStateChanged(T session, int state);

    void onStatusChanged(T session, int statusCode);

    void onErrorCode(T session, int errorCode);

    void onMessageReceived(T session, String message);

    void onProgressChanged(T session, int progress);

    void onMuteChanged(T session, boolean muted);

    void onNamespaceChanged(T session, String namespace);
}
