/*
 * Receives the security type code that WifiSetup takes from a WIFI_STATUS notification.
 */
package app.factoryreset;

public interface SecurityListener {

    void onSecurityType(int securityType);

}
