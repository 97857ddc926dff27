/*
 * Receives integer progress states from BleConnection and DeviceInfoSetup, such as 0 when
 * connected.
 */
package app.factoryreset;

public interface StateListener {

    void onStateChanged(int state);

}
