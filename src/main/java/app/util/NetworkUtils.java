/*
 * Answers questions about the phone's current network through ConnectivityManager's deprecated
 * NetworkInfo API, which is what the suppression annotations cover. getActiveNetworkInfo feeds
 * both the connected check and the connection type. The remaining checks are thin aliases or
 * comparisons on those two. getIpAddress instead walks the network interfaces directly.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The phone's own network: whether it is connected, and how (the connection types are those of
 * ConnectivityManager: 0 mobile, 1 Wi-Fi, ...; -1 when there is no network).
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        final ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives null, which every caller here treats as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        // Only this method guards against a null context; getConnectionType and its aliases do
        // not.
        final NetworkInfo info = context == null ? null : getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected(Context context) {
        return getConnectionType(context) == ConnectivityManager.TYPE_WIFI;
    }

    @SuppressWarnings("deprecation")
    public static int getConnectionType(Context context) {
        final NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is present but not yet connected still counts as -1, so isWifiConnected
        // is true only for a connected Wi-Fi network.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static int getNetworkState(Context context) {
        return getConnectionType(context);
    }

    /** The phone's first IPv4 address that is not loopback, or "" without one. */
    public static String getIpAddress() {
        try {
            // Interfaces are checked in the order the system lists them, so when there are several
            // IPv4 addresses, such as Wi-Fi and mobile, the first one listed wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // No interface can be read: no address.
        }
        return "";
    }

    public static boolean hasLocationPermission(Context context) {
        // Coarse location alone does not satisfy this check; only fine location is tested.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
