/*
 * Callback that ClientSetup invokes once when a registration step fails.
 */
package app.factoryreset;

public interface CompleteListener {

    void onComplete();

}
