package app.pinreset;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import io.realm.Realm;
import testing.DeviceFixture;
import testing.RecordingView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PIN reset (job 13): the reset is asked of the cloud, the screen shows where the e-mail went,
 * and the app keeps asking every two seconds until the user approves it from that e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class PinResetPresenterTest {

    private DeviceFixture device;
    private PreferenceStore preferences;
    private PinResetPresenter presenter;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        device = new DeviceFixture();
        System.setProperty("relay.address", "http://" + device.server.getHost() + ":" + device.server.getPort());
        preferences = device.setUpPhone(context);
        CurrentUser.INSTANCE.setUserId(device.userId);
        presenter = new PinResetPresenter(DeviceFixture.apiClient(context, preferences), preferences);
        presenter.attachView(view.as(PinResetView.class, context));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        System.clearProperty("relay.address");
        device.close();
    }

    @Test
    public void theResetWaitsForTheApprovalFromTheEmail() throws Exception {
        presenter.requestPinReset();

        waitFor(() -> view.calls.contains("showMaskedEmail"));
        assertArrayEquals(new Object[]{"ana@example.com"}, view.argumentsOf("showMaskedEmail"));
        assertTrue(preferences.isAwaitingResetVerification());

        // Not approved yet: the app asks again and the screen keeps waiting.
        final int requests = device.server.getRequestCount();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> true);
        }
        assertTrue(device.server.getRequestCount() >= requests + 2);
        assertFalse(view.calls.contains("showEmailConfirmed"));

        device.server.approve("ana@example.com");
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return view.calls.contains("showEmailConfirmed");
        });
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        final long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            if (System.nanoTime() > end) throw new AssertionError("timed out");
        } while (!condition.getAsBoolean());
    }
}
