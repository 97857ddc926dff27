package app.deviceversion;

import com.elmera.commons.model.deviceversion.DeviceVersion;

import go.f_2;

import zi.w_2;

public interface DeviceVersionApi {

    @f_2("device/version")
    w_2<DeviceVersion> getDeviceVersion();
}
