package app.users;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import io.realm.Realm;
import testing.DeviceFixture;
import testing.MainScreen;
import testing.RecordingView;
import users.FormModel;
import validation.PasswordValidationResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Users on the device (settings): a user renamed or removed on the user's screen is renamed or
 * removed on the device; a name another user has is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailPresenterTest {

    private DeviceFixture device;
    private UserDetailPresenter presenter;
    private MonumentApiClient apiClient;
    /**
     * Shared by every presenter the test creates; the reopen test relies on it outliving the first
     * presenter.
     */
    private final UserDetailState state = new UserDetailState();
    private final RecordingView view = new RecordingView();
    /**
     * Server id of the user the screen edits, taken from addUser in setUp.
     */
    private int ben;

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Realm must be initialised with a context before the fixture or the presenter opens any
        // Realm.
        Realm.init(context);
        device = new DeviceFixture();
        final PreferenceStore preferences = device.setUpPhone(context);
        // The client is built from these preferences, so the connection status is set before
        // apiClient is created.
        preferences.setConnectionStatus("Connected");
        apiClient = DeviceFixture.apiClient(context, preferences);

        ben = device.server.addUser("Ben", "ben@example.com");
        presenter = new UserDetailPresenter(apiClient, state);
        presenter.attachView(view.as(UserDetailView.class, context, "isInEditMode"));
        presenter.setUserId(ben);
        // The names a rename is checked against: the phone's own user first, then the user in ben.
        presenter.setUserNames(new ArrayList<>(Arrays.asList(
                new FormModel(device.userId, "Ann", true, false), new FormModel(ben, "Ben", false, false))));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        device.close();
    }

    @Test
    public void aRenamedUserIsRenamedOnTheDevice() throws Exception {
        // The surrounding spaces are deliberate; the stored name asserted below has none, so the
        // presenter trims the input before sending it.
        presenter.renameUser(" Benjamin ");

        // setTitle is the view call awaited as the sign that the rename round trip has ended.
        MainScreen.await(() -> view.calls.contains("setTitle"));
        assertEquals("Benjamin", device.server.getRow("User", ben).get("name").getAsString());
    }

    @Test
    public void aNameAnotherUserHasIsRefusedAndNotSent() throws Exception {
        // The request count before the attempt; an unchanged count afterwards shows that nothing
        // was sent.
        final int requests = device.server.getRequestCount();

        // The name is lower case on purpose; the list holds it capitalised, so the refusal shows
        // that the duplicate check ignores case.
        presenter.renameUser("ann");

        assertEquals(PasswordValidationResult.DUPLICATE_USER_NAME, view.argumentsOf("showNameValidation")[0]);
        assertEquals(requests, device.server.getRequestCount());
        assertEquals("Ben", device.server.getRow("User", ben).get("name").getAsString());
    }

    /**
     * A screen closed while its share was under way: opened again (a new screen over the same
     * state) before the share has come back with the sync, its button says what it does for the
     * user's state as the phone has it, ready to tap.
     */
    @Test
    public void reopenedWhileASharePendsTheButtonSaysWhatItDoes() throws Exception {
        presenter.refreshShareState();
        presenter.shareAllContents();
        // Before detaching, the share is recorded as enabled in the shared state.
        assertTrue(state.shareEnabled.get());
        presenter.detachView();

        final RecordingView reopened = new RecordingView();
        // A new presenter over the same state stands for the reopened screen; the old view is not
        // attached to it.
        presenter = new UserDetailPresenter(apiClient, state);
        presenter.attachView(reopened.as(UserDetailView.class, RuntimeEnvironment.getApplication(), "isInEditMode"));
        presenter.setUserId(ben);
        presenter.refreshShareState();

        // Refreshing on the reopened screen shows the contents as unshared and clears the enabled
        // flag left by the earlier share.
        assertTrue(reopened.calls.contains("showContentsUnshared"));
        assertFalse(state.shareEnabled.get());
    }

    @Test
    public void aRemovedUserIsGoneFromTheDeviceAndTheScreenCloses() throws Exception {
        presenter.deleteUser(ben);

        // finish is the last view call awaited, and the server row is checked only after it.
        MainScreen.await(() -> view.calls.contains("finish"));
        assertNull(device.server.getRow("User", ben));
        assertTrue(view.calls.contains("showToast"));
    }
}
