/*
 * Single no-argument callback signalling that an operation has completed.
 */
package billing;

public interface ResultCallback {
    void onComplete();
}
