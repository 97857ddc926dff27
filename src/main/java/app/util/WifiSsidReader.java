/*
 * Reads the SSID of the connected Wi-Fi network, or returns null when no connected network or SSID
 * is available.
 */
package app.util;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WifiSsidReader {
    /**
     * Applied to the raw SSID. When it finds a match, its first group replaces the SSID.
     */
    private static final Pattern ssidPattern = Pattern.compile("");

    public static String getCurrentSsid(Context context) {
        // No active network means null is returned before WifiManager is queried.
        NetworkInfo activeNetwork = NetworkUtils.getActiveNetworkInfo(context);
        if (activeNetwork == null) {
            return null;
        }
        String ssid = null;
        // A network that is not connected leaves ssid null.
        if (activeNetwork.isConnected()) {
            WifiManager wifiManager =
                (WifiManager) context.getApplicationContext()
                    .getSystemService(android.content.Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A missing WifiInfo or an empty SSID also leaves the result null.
            if (wifiInfo != null && !wifiInfo.getSSID().isEmpty()) {
                ssid = wifiInfo.getSSID();
                Matcher matcher = ssidPattern.matcher(ssid);
                if (matcher.find()) {
                    ssid = matcher.group(1);
                }
            }
        }
        return ssid;
    }
}
