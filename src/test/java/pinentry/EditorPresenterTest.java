/*
 * Drives EditorPresenter with a recording view against a DeviceFixture that plays both the phone's
 * preferences and the device's server. A new PIN goes in through saveNewPin and then
 * confirmNewPin; once the created dialog is recorded, the hash and salt kept in preferences must
 * equal the pin and salt columns of the user's row on the server. verifyPin is then checked
 * against a wrong and the right entry. A second test shows that a differing confirmation records
 * the mismatch dialog, clears the confirm flag and sends no request.
 */
package pinentry;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import app.util.MonumentApiClient;
import testing.DeviceFixture;
import testing.MainScreen;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * PIN lock: a new PIN is typed twice and saved, salted and hashed, on the device and on
 * the phone; afterwards only that PIN opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorPresenterTest {

    private DeviceFixture device;
    private PreferenceStore preferences;
    private EditorPresenter presenter;
    /**
     * Shared with the presenter, so the tests can set the session and read the confirm flag that
     * the presenter keeps in it.
     */
    private final EditorState state = new EditorState();
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        device = new DeviceFixture();
        preferences = device.setUpPhone(context);
        // The server row read later is looked up by device.userId, so the current user must be
        // that same id before the presenter exists.
        CurrentUser.INSTANCE.setUserId(device.userId);
        final MonumentApiClient apiClient = DeviceFixture.apiClient(context, preferences);
        presenter = new EditorPresenter(preferences, apiClient, state);
        // Attached before any call, because every result below is read from the recorded calls of
        // this view.
        presenter.attachView(view.as(PinPresenter.class, context));
    }

    @After
    public void tearDown() throws Exception {
        // Detached before the fixture closes, so late results are not delivered to a view whose
        // device is gone.
        presenter.detachView();
        device.close();
    }

    @Test
    public void aNewPinIsSavedAndThenOnlyItOpensTheApp() throws Exception {
        presenter.saveNewPin("1234");
        presenter.confirmNewPin("1234");

        // Saving finishes off the calling thread; the dialog is the sign that both stores have
        // been written.
        MainScreen.await(() -> view.calls.contains("showPinCreatedDialog"));
        assertEquals(preferences.getPinHash(), device.server.getRow("User", device.userId).get("pin").getAsString());
        assertEquals(preferences.getPinSalt(), device.server.getRow("User", device.userId).get("salt").getAsString());

        // A wrong PIN must record the incorrect dialog and must not open the app.
        presenter.verifyPin("4321");
        assertTrue(view.calls.contains("showIncorrectPinDialog"));
        assertFalse(view.calls.contains("onPinVerified"));

        presenter.verifyPin("1234");
        assertTrue(view.calls.contains("onPinVerified"));
    }

    @Test
    public void aConfirmationThatDiffersSavesNothing() throws Exception {
        state.getSession().setActive(true);
        presenter.saveNewPin("1234");
        // Counted after the first entry, so only requests caused by the confirmation can change
        // the number.
        final int requests = device.server.getRequestCount();

        presenter.confirmNewPin("1243");

        assertTrue(view.calls.contains("showPinMismatchDialog"));
        assertFalse(state.getConfirmRequired().get());
        assertNull(preferences.getPinHash());
        // An unchanged count shows that the mismatch reached the server in no form.
        assertEquals(requests, device.server.getRequestCount());
    }
}
