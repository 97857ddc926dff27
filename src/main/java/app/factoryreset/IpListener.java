/*
 * Receives the non-empty IP address that WifiSetup reads from the device.
 */
package app.factoryreset;

public interface IpListener {

    void onIpAddress(String ip);

}
