/*
 * Robolectric shadow for SettingsClient: every checkLocationSettings call returns a task that has
 * already completed successfully, so code waiting on it carries on at once.
 */
package testing;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's Play services, which Robolectric has not: asked whether the location settings a
 * Bluetooth search needs are on, they answer that they are (a test names this shadow in its
 * configuration).
 */
@Implements(SettingsClient.class)
public class LocationSettingsOn {
    /**
     * The request is ignored and the result is null, so callers that read the response get null.
     */
    @Implementation
    protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(null);
    }
}
