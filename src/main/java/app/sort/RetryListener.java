package app.sort;

/**
 * Callback fired when the user asks to retry.
 */
public interface RetryListener {
    void onRetry();
}
