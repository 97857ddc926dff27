package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.MainScreen.find;
import static testing.MainScreen.typeSerial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.app.ui.setup.existing.ConnectExistingActivity;
import com.elmera.app.ui.setup.existing.monumentnotfound.MonumentNotFoundActivity;
import com.elmera.app.ui.setup.manualserialentry.ManualSerialEntryActivity;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.app.ui.setup.userlist.UserListActivity;
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;
import com.elmera.app.ui.setup.v2.connect.invite.InputInviteTokenActivity;
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;
import com.elmera.app.ui.setup.v2.existing.ConnectExisting2Activity;
import com.elmera.app.ui.setup.v2.paywall.PaywallActivity;
import com.elmera.app.ui.setup.v2.service.ServiceSelectionActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.stub.server.DeviceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import accountsetup.CloudConnectViewModel;
import app.preferences.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import testing.AndroidHost;
import viewmodel.ViewModelRegistry;
import testing.MainScreen;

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
        // Each test is a new process: the setup's shared view models start empty.
        ViewModelRegistry.getInstance().clear(SetupViewModel.class);
        ViewModelRegistry.getInstance().clear(CloudConnectViewModel.class);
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

    private static View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void aNewUserChoosesTheDeviceServiceAndIsVerified() throws Exception {
        SetupStartActivity start = AndroidHost.launch(new Intent(app, SetupStartActivity.class));
        MainScreen.tap(find(content(start), Button.class));

        CloudConnectActivity connect = follow(start, CloudConnectActivity.class);
        EditText email = find(content(connect), EditText.class);
        Button submit = find(content(connect), Button.class);
        email.setText("not an address");
        MainScreen.tap(submit);
        assertNull(next(connect));
        email.setText("new@example.com");
        MainScreen.tap(submit);
        shadowOf(Looper.getMainLooper()).idle();

        UsernameInputActivity username = follow(connect, UsernameInputActivity.class);
        ((EditText) username.findViewById(R.id.input_field)).setText("   ");
        MainScreen.tap(username.findViewById(R.id.submit_button));
        assertNull(next(username));
        ((EditText) username.findViewById(R.id.input_field)).setText("Nina");
        MainScreen.tap(username.findViewById(R.id.submit_button));

        ServiceSelectionActivity service = follow(username, ServiceSelectionActivity.class);
        MainScreen.tap(((ViewGroup) content(service)).getChildAt(0));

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

        MainScreen.tap(find(content(verification), Button.class));
        follow(verification, ConnectionPermissionRequestActivity.class);
    }

    @Test
    public void anInvitedUserJoinsAndThePaywallStopsTheUnpaidAccount() throws Exception {
        String token = server.invite("guest@example.com", "Ana");
        SetupStartActivity start = AndroidHost.launch(new Intent(app, SetupStartActivity.class));
        MainScreen.tap(find(content(start), Button.class));
        CloudConnectActivity connect = follow(start, CloudConnectActivity.class);
        find(content(connect), EditText.class).setText("guest@example.com");
        MainScreen.tap(find(content(connect), Button.class));

        InputInviteTokenActivity invite = follow(connect, InputInviteTokenActivity.class);
        find(content(invite), EditText.class).setText(token);
        MainScreen.tap(find(content(invite), Button.class));
        UsernameInputActivity username = follow(invite, UsernameInputActivity.class);
        ((EditText) username.findViewById(R.id.input_field)).setText("Guest");
        MainScreen.tap(username.findViewById(R.id.submit_button));

        EmailVerificationActivity verification = follow(username, EmailVerificationActivity.class);
        PreferenceStore settings = new PreferenceStore(app);
        assertEquals("cloud", settings.getServiceType());
        server.approve("guest@example.com");
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("setup", settings.getCloudAccountStatus());
        MainScreen.tap(find(content(verification), Button.class));

        // No purchase: the store answers unpaid, so the account stays in setup on the paywall.
        PaywallActivity paywall = follow(verification, PaywallActivity.class);
        MainScreen.tap(paywall.findViewById(R.id.action_button));
        assertNull(next(paywall));
        assertEquals("setup", settings.getCloudAccountStatus());
    }

    @Test
    public void aUserOfADeviceSetUpBeforeConnectsByItsSerial() throws Exception {
        server.addCloudAccount("ana@example.com", "Ana", "device");
        // The phone is on Wi-Fi, where the app looks for the device first.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);

        CloudConnectActivity connect = AndroidHost.launch(new Intent(app, CloudConnectActivity.class));
        find(content(connect), EditText.class).setText("ana@example.com");
        MainScreen.tap(find(content(connect), Button.class));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) connect.getSupportFragmentManager().findFragmentByTag("monument1_email");
        MainScreen.tap(prompt.getDialog().findViewById(R.id.button_positive));

        // No device answers the search on the Wi-Fi: when its time is up (on the main looper's clock)
        // the serial is asked for.
        ConnectExistingActivity search = follow(connect, ConnectExistingActivity.class);
        assertNull(next(search));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        MonumentNotFoundActivity notFound = follow(search, MonumentNotFoundActivity.class);
        MainScreen.tap(((ViewGroup) content(notFound)).getChildAt(1));

        ManualSerialEntryActivity entry = follow(notFound, ManualSerialEntryActivity.class);
        typeSerial(entry.findViewById(R.id.serialNumber), "312A1200000000");
        MainScreen.tap(find(content(entry), Button.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(entry.getSupportFragmentManager().findFragmentByTag("monument_not_found_error"));
        assertNull(next(entry));
        typeSerial(entry.findViewById(R.id.serialNumber), server.getSerial().replace("-", ""));
        MainScreen.tap(find(content(entry), Button.class));

        UserListActivity users = follow(entry, UserListActivity.class);
        PreferenceStore settings = new PreferenceStore(app);
        assertEquals(server.getHost(), settings.getCurrentClientAddress());
        MainScreen.tap(find(content(users), RecyclerView.class).getChildAt(0));

        // The device's owner approves the access by e-mail; the app then gets a client of its own.
        EmailConfirmationActivity confirmation = follow(users, EmailConfirmationActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, settings.getClientId());
        server.approve("Ana");
        for (int second = 0; second < 60 && settings.getClientId() == 0; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(settings.getClientId() > 0);
        assertEquals(server.getSerial(), settings.getSerialNumber());
    }

    @Test
    public void aUserOfASecondGenerationDeviceConnectsWithTheAddressTheVerificationGave() throws Exception {
        server.setDeviceVersion(2);
        server.addCloudAccount("ana@example.com", "Ana", "device");
        Activity launcher = AndroidHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        SetupStartActivity start = follow(launcher, SetupStartActivity.class);
        MainScreen.tap(find(content(start), Button.class));
        CloudConnectActivity connect = follow(start, CloudConnectActivity.class);
        find(content(connect), EditText.class).setText("ana@example.com");
        MainScreen.tap(find(content(connect), Button.class));

        EmailVerificationActivity verification = follow(connect, EmailVerificationActivity.class);
        server.approve("ana@example.com");
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainScreen.tap(find(content(verification), Button.class));

        // The verification gave the device's address: its client is created there at once.
        ConnectExisting2Activity existing = follow(verification, ConnectExisting2Activity.class);
        follow(existing, UploadPreferenceActivity.class);
        PreferenceStore settings = new PreferenceStore(app);
        assertEquals(2, settings.getDeviceVersion());
        assertTrue(settings.getClientId() > 0);
    }
}
