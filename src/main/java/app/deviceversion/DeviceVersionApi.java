/*
 * Retrofit interface: one GET of device/version, relative to the base URL, as a Single.
 */
package app.deviceversion;

import com.elmera.commons.model.deviceversion.DeviceVersion;

import retrofit2.http.GET;

import io.reactivex.Single;

public interface DeviceVersionApi {

    @GET("device/version")
    Single<DeviceVersion> getDeviceVersion();
}
