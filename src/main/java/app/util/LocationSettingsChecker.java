/*
 * Checks whether the device's location settings meet a request with priority value 100, a 10 s
 * interval and a 5 s fastest interval. setAlwaysShow(true) is set on the settings request. The
 * result is reported through a callback with either success or the ApiException, and a null
 * callback is allowed.
 */
package app.util;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationSettingsChecker {

    public interface LocationSettingsCallback {
        void onSettingsSatisfied();

        void onSettingsFailed(ApiException exception);
    }

    private static void notifyResult(LocationSettingsCallback callback, Task<?> task) {
        try {
            // getResult rethrows the task's failure as an ApiException, which picks the failure
            // branch.
            task.getResult(ApiException.class);
            timber.log.Timber.i("All location settings are satisfied.");
            if (callback != null) {
                callback.onSettingsSatisfied();
            }
        } catch (ApiException exception) {
            timber.log.Timber.i(exception, "Location settings are not satisfied.");
            if (callback != null) {
                callback.onSettingsFailed(exception);
            }
        }
    }

    public void checkLocationSettings(Activity activity, LocationSettingsCallback callback) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);

        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true).build();
        // Because the listener is registered with the activity, it stays tied to that activity's
        // lifecycle.
        LocationServices.getSettingsClient(activity).checkLocationSettings(locationSettingsRequest).addOnCompleteListener(activity, task -> notifyResult(callback, task));
    }
}
