/*
 * Carries the device's network state as read by Gson: whether Ethernet and Wi-Fi are connected,
 * the IP address of each link, and the Wi-Fi network name. Only deserialization sets the fields,
 * and the getters expose them read-only.
 */
package com.elmera.commons.model.network;

import com.google.gson.annotations.SerializedName;

public class NetworkInformation {

    @SerializedName("ethernetConnected")
    private boolean ethernetConnected;

    @SerializedName("ethernetIp")
    private String ethernetIp;

    @SerializedName("wifiConnected")
    private boolean wifiConnected;

    @SerializedName("wifiIp")
    private String wifiIp;

    @SerializedName("wifiSsid")
    private String wifiSsid;

    public String getEthernetIp() {
        return ethernetIp;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public boolean isEthernetConnected() {
        return ethernetConnected;
    }

    public boolean isWifiConnected() {
        return wifiConnected;
    }

}
