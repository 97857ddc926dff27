package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.elmera.android.R;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;
import com.elmera.app.ui.setup.v2.service.ServiceSelectionActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.stub.server.DeviceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.preferences.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testing.AndroidHost;

/**
 * A new user from the setup start screen: onboarding, e-mail, name and service (job 5), then the
 * e-mail verification the app polls for (job 9), on the relay of the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSetupFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler();
    private DeviceServer server;

    @Before
    public void setUp() throws Exception {
        server = new DeviceServer().start();
        System.setProperty("relay.address", "http://" + server.getHost() + ":" + server.getPort());
        // Network calls run in turn on the test's thread; the verification's polling interval on a clock
        // the test moves.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        RxJavaPlugins.reset();
        System.clearProperty("relay.address");
        server.shutdown();
    }

    private static Intent next(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Activity screen, Class<T> expected) throws Exception {
        Intent intent = next(screen);
        assertNotNull("no screen after " + screen.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return AndroidHost.launch(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void aNewUserChoosesTheDeviceServiceAndIsVerified() throws Exception {
        SetupStartActivity start = AndroidHost.launch(new Intent(app, SetupStartActivity.class));
        find(content(start), Button.class).performClick();

        CloudConnectActivity connect = follow(start, CloudConnectActivity.class);
        EditText email = find(content(connect), EditText.class);
        Button submit = find(content(connect), Button.class);
        email.setText("not an address");
        submit.performClick();
        assertNull(next(connect));
        email.setText("new@example.com");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        UsernameInputActivity username = follow(connect, UsernameInputActivity.class);
        ((EditText) username.findViewById(R.id.input_field)).setText("   ");
        username.findViewById(R.id.submit_button).performClick();
        assertNull(next(username));
        ((EditText) username.findViewById(R.id.input_field)).setText("Nina");
        username.findViewById(R.id.submit_button).performClick();

        ServiceSelectionActivity service = follow(username, ServiceSelectionActivity.class);
        ((ViewGroup) content(service)).getChildAt(0).performClick();

        EmailVerificationActivity verification = follow(service, EmailVerificationActivity.class);
        PreferenceStore settings = new PreferenceStore(app);
        assertEquals("device", settings.getServiceType());
        assertNotNull(settings.getCloudToken());

        // Not verified yet: the screen keeps waiting and stores nothing.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(settings.getCloudToken());
        assertNull(settings.getSerialNumber());
        assertNull(next(verification));

        // The user follows the link in the mail; the next poll finds the account verified.
        server.approve("new@example.com");
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(settings.getCloudToken());
        assertEquals(server.getSerial(), settings.getSerialNumber());
        assertEquals(server.getHost(), settings.getCurrentClientAddress());

        find(content(verification), Button.class).performClick();
        follow(verification, ConnectionPermissionRequestActivity.class);
    }
}
