package app.util;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationRequest;

import af.g_2;
import te.c_2;
import te.d_2;

public final class LocationSettingsChecker {

    public interface LocationSettingsCallback {
        void onSettingsSatisfied();

        void onSettingsFailed(ApiException exception);
    }

    /**
     * Reports the settings outcome to the callback, which may be null; only ApiException is
     * caught, so other failures propagate.
     */
    private static void notifyResult(LocationSettingsCallback callback, g_2 task) {
        try {
            task.n(ApiException.class);
            ho.a_2.j("All location settings are satisfied.");
            if (callback != null) {
                callback.onSettingsSatisfied();
            }
        } catch (ApiException exception) {
            ho.a_2.l(exception, "Location settings are not satisfied.");
            if (callback != null) {
                callback.onSettingsFailed(exception);
            }
        }
    }

    public void checkLocationSettings(Activity activity, LocationSettingsCallback callback) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.C(100);
        locationRequest.B(10000L);
        locationRequest.A(5000L);

        // The request built above is wrapped into a settings check with the c(true) option set.
        d_2 locationSettingsRequest = new d_2.a_2().a(locationRequest).c(true).b();
        // The result callback is tied to the activity, so it runs on that activity's lifecycle.
        c_2.a(activity).f(locationSettingsRequest).c(activity, task -> notifyResult(callback, task));
    }
}
