package app.sort;

/**
 * Callback fired when the content must be reloaded, as after a change of sort order.
 */
public interface RetryListener {
    void onReload();
}
