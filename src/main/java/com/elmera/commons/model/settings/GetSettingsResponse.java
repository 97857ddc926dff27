/*
 * Device settings reply read by Gson, combining the firmware version, auto-update and
 * remote-access flags sent as ints, the screen resolution string and a nested NetworkInformation
 * object.
 */
package com.elmera.commons.model.settings;

import com.elmera.commons.model.deviceversion.DeviceVersion;
import com.elmera.commons.model.network.NetworkInformation;

import com.google.gson.annotations.SerializedName;

public class GetSettingsResponse {

    @SerializedName("deviceFirmware")
    private DeviceVersion deviceFirmware;

    @SerializedName("autoUpdate")
    private int autoUpdate;

    @SerializedName("remoteAccess")
    private int remoteAccess;

    @SerializedName("resolution")
    private String resolution;

    @SerializedName("networkInformation")
    private NetworkInformation networkInformation;

    public DeviceVersion getDeviceFirmware() {
        return deviceFirmware;
    }

    public NetworkInformation getNetworkInformation() {
        return networkInformation;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Only the value 1 counts as enabled; 0, 2 or any other number gives false.
     */
    public boolean isRemoteAccessEnabled() {
        return remoteAccess == 1;
    }

}
