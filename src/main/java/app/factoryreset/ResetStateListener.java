package app.factoryreset;

/**
 * Callback for an integer reset state; the values are defined by its callers.
 */
public interface ResetStateListener {
    void onState(int resetState);
}
