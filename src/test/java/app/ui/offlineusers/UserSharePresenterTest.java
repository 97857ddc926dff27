/*
 * Checks the users screen while the device cannot be reached, and its handover once the device
 * answers. setUp starts a default Realm, a DeviceFixture phone and a real connection manager, and
 * gives the presenter a provider for that manager. The first test writes users and a share into
 * Realm and reads the list passed to showUsers. The second establishes the connection and waits
 * for the screen to change. tearDown detaches, clears the manager, closes and deletes the Realm,
 * then closes the fixture.
 */
package app.ui.offlineusers;

import android.content.Context;

import com.elmera.commons.database.model.User;
import com.elmera.commons.database.model.UserShare;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.config.UserStatus;
import app.device.DeviceCapabilities;
import app.deviceversion.DeviceVersionFetcher;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import connection.ConnectionManagerProvider;
import connection.MonumentConnectionManager;
import encoding.Encoder;
import executors.DefaultExecutorSupplier;
import io.realm.Realm;
import testing.DeviceFixture;
import testing.MainScreen;
import testing.RecordingView;
import users.FormModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The users screen while the device is out of reach: the users the phone knows, the phone's own
 * user and the ones it shares with marked; once the device answers, the screen hands over to the
 * device's own users page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSharePresenterTest {

    private DeviceFixture device;
    private MonumentConnectionManager manager;
    private UserSharePresenter presenter;
    private final RecordingView view = new RecordingView();
    /**
     * The test keeps its own Realm instance to write rows. It must be closed before the default
     * Realm is deleted in tearDown.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Realm.init has to run before getDefaultInstance can be called.
        Realm.init(context);
        realm = Realm.getDefaultInstance();
        device = new DeviceFixture();
        final PreferenceStore preferences = device.setUpPhone(context);
        // The phone's current user is loaded from preferences, so the presenter can tell which
        // listed user is the phone's own.
        CurrentUser.loadFromPrefs(preferences);
        final MonumentApiClient apiClient = DeviceFixture.apiClient(context, preferences);
        final UserStatus userStatus = new DeviceCapabilities(preferences);
        final ClientApiInterceptor client = new ClientApiInterceptor(new ClientApiHeadersProvider(context, preferences));
        // The manager is real but not connected here, so the first test sees the screen in its
        // offline state.
        manager = new MonumentConnectionManager(apiClient, preferences,
                new DeviceVersionFetcher(client, userStatus), DefaultExecutorSupplier.getInstance(),
                new Encoder(context), userStatus);
        presenter = new UserSharePresenter(new ConnectionManagerProvider(manager));
        presenter.attachView(view.as(OfflineUsersView.class, context));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        // The manager is cleared before the Realm is closed and deleted.
        manager.clear();
        realm.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        device.close();
    }

    @Test
    public void theKnownUsersAreListedWithTheOwnAndTheSharedOnesMarked() {
        final int ben = 7;
        // Both users and the share go in one transaction. The share is owned by the phone's user
        // and points at the other user, which is what must mark that user as shared with.
        realm.executeTransaction(r -> {
            r.createOrUpdateObjectFromJson(User.class, user(device.userId, "Ann").toString());
            r.createOrUpdateObjectFromJson(User.class, user(ben, "Ben").toString());
            final JsonObject share = new JsonObject();
            share.addProperty("id", 1);
            share.addProperty("owner_id", device.userId);
            share.addProperty("user_id", ben);
            r.createOrUpdateObjectFromJson(UserShare.class, share.toString());
        });

        // showUsers is read straight after loadUsers, with no await, so the list has to be
        // delivered on this thread.
        presenter.loadUsers();

        final List<?> users = (List<?>) view.argumentsOf("showUsers")[0];
        assertEquals(2, users.size());
        // The phone's own user is expected to come first in the list.
        final FormModel own = (FormModel) users.get(0);
        final FormModel other = (FormModel) users.get(1);
        assertEquals("Ann", own.getName());
        assertTrue(own.isCurrentUser());
        assertFalse(other.isCurrentUser());
        assertTrue(other.isSharing());
    }

    @Test
    public void onceTheDeviceAnswersTheScreenHandsOver() throws Exception {
        manager.establishConnection();

        // showNoUsers is the view call that marks the handover once the device answers.
        MainScreen.await(() -> view.calls.contains("showNoUsers"));
    }

    private static JsonObject user(int id, String name) {
        final JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        return user;
    }
}
