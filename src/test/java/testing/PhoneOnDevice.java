/*
 * Builds a signed-in phone for a test from a DeviceFixture. The fixture's server and user are
 * kept, its setUpPhone writes this app's preferences, and the API client is made over those
 * preferences. Realm is initialised and CurrentUser is pointed at the fixture's user, so the code
 * under test and the server agree on who is signed in. close must be the last call: it stops the
 * server and then drops the default Realm.
 */
package testing;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.elmera.stub.server.DeviceServer;

import org.robolectric.shadows.ShadowLooper;

import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import io.realm.Realm;

/**
 * The server stand-in with one user, and this phone signed in to it as that user's client at the
 * device's local address (what the setup leaves: DeviceFixture), with the app's API client over it.
 */
public final class PhoneOnDevice {
    public final DeviceServer server;
    public final int userId;
    public final PreferenceStore preferences;
    public final MonumentApiClient api;

    public PhoneOnDevice() throws Exception {
        final DeviceFixture device = new DeviceFixture();
        server = device.server;
        userId = device.userId;
        final Context context = RuntimeEnvironment.getApplication();
        preferences = device.setUpPhone(context);
        preferences.setConnectionStatus("Connected");
        api = DeviceFixture.apiClient(context, preferences);
        Realm.init(context);
        // Cleared first, so that no user id set by an earlier test in the same process outlives
        // it.
        CurrentUser.reset();
        CurrentUser.setUserId(userId);
    }

    public int photo(String name) {
        // Every photo gets the same three bytes and the same timestamp, and only the name comes
        // from the caller. The int that addPhoto returns is passed back unchanged.
        return server.addPhoto(userId, name, new byte[]{1, 2, 3}, 1_700_000_000L);
    }

    /** Stops the device and drops the default Realm once every instance (also on workers) is closed. */
    public void close() throws Exception {
        server.shutdown();
        // deleteRealm throws IllegalStateException while any instance is open. After each failure
        // the main looper is idled so queued work can close its instances, then the loop waits 10
        // ms. Tries run for i = 0 to 200, so after 201 failures (about two seconds of sleeping)
        // the exception is rethrown instead of looping forever.
        for (int i = 0; ; i++) {
            try {
                Realm.deleteRealm(Realm.getDefaultConfiguration());
                return;
            } catch (IllegalStateException stillOpen) {
                if (i == 200) throw stillOpen;
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        }
    }
}
