/*
 * Launches SplashActivity under Robolectric with chosen PreferenceStore values, Realm files and
 * permissions, and checks which screen it starts next. Each test sets state, calls launch(), then
 * reads the started activity's class name through nextScreen. Some tests set several states in
 * turn on the same store, so earlier values stay in force for later launches. Tests that need the
 * whole app go through AndroidHost and stop it in a finally block; tests around the Realm file
 * wait with MainScreen.await because that work completes asynchronously.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.MainScreen.follow;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.work.WorkManager;

import com.elmera.android.R;

import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.pin.PinActivity;
import com.elmera.app.ui.pin.reset.PinResetVerificationActivity;
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.app.ui.setup.firmwareupdate.FirmwareUpdateRequiredActivity;
import com.elmera.app.ui.setup.permission.StoragePermissionRequestActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.app.ui.setup.v2.paywall.PaywallActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.app.ui.splash.SplashActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.stub.server.DeviceServer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.databinding.StoragePermissionBinding;
import app.databinding.ThreeButtonBinding;
import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * Where SetupPresenter.routeToNextScreen sends the splash screen, by the stored state.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupRoutingTest {

    private Application app;
    private PreferenceStore settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric resets the application between tests, so each test starts from default
        // settings.
        settings = new PreferenceStore(app);
    }

    private ActivityController<SplashActivity> launch() {
        // setup() drives create, start and resume; idling the main looper then runs what the
        // splash posted, so routing that needs no background work has happened when launch
        // returns.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Setup done with a device whose firmware needs no upgrade (UpgradeCheck). */
    private void finishSetup() {
        settings.setSetupCompleted(true);
        settings.setDeviceVersion(2);
        settings.setFirmwareVersion(7000);
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call on
        // the same activity gives the next one or null; the waiting tests use
        // peekNextStartedActivity, which leaves it in place.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void setupNotFinishedGoesToTheStepItStoppedAt() throws Exception {
        settings.setUploadTypeSelectionRequired(true);
        assertEquals(UploadPreferenceActivity.class.getName(), nextScreen(launch().get()));

        // Settings pile up on the one store: clearing the upload step and setting the cloud
        // account status to setup moves the route on to the paywall.
        settings.setCloudAccountStatus("setup");
        settings.setUploadTypeSelectionRequired(false);
        assertEquals(PaywallActivity.class.getName(), nextScreen(launch().get()));

        // With a cloud token as well, the route moves past the paywall to e-mail verification.
        settings.setCloudToken("token");
        assertEquals(EmailVerificationActivity.class.getName(), nextScreen(launch().get()));

        // Stopped at the e-mail confirmation, and the relay gives no answer (its server is gone):
        // the confirmation screen tells of an error.
        settings.setUserEmail("ana@example.com");
        settings.setContinueEmailVerification(true);
        // Starting and then shutting down the relay yields a host and port with nothing listening,
        // which relay.address then points the app to.
        DeviceServer relay = new DeviceServer().start();
        System.setProperty("relay.address", "http://" + relay.getHost() + ":" + relay.getPort());
        relay.shutdown();
        try {
            // A full app launch from the package's launcher intent, followed until
            // EmailConfirmationActivity opens, rather than a lone SplashActivity.
            follow(AndroidHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())),
                    EmailConfirmationActivity.class);
            MainScreen.await(() -> app.getString(R.string.generic_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Clearing the property and stopping the host in finally keeps a failed await from
            // leaving the dead relay address and the running app to later tests.
            System.clearProperty("relay.address");
            AndroidHost.stop();
        }
    }

    @Test
    public void firmwareUpdateComesBeforeEverythingElse() {
        finishSetup();
        // Reset verification is pending too, yet the firmware screen is expected, so the firmware
        // check comes before it.
        settings.setAwaitingResetVerification(true);
        settings.setFirmwareUpdateRequired(true);
        assertEquals(FirmwareUpdateRequiredActivity.class.getName(), nextScreen(launch().get()));

        // An old first-generation firmware needs the upgrade without the flag being set.
        settings.setFirmwareUpdateRequired(false);
        // These overwrite the device and firmware versions finishSetup stored, with reset
        // verification still pending.
        settings.setDeviceVersion(1);
        settings.setFirmwareVersion(1);
        assertEquals(FirmwareUpdateRequiredActivity.class.getName(), nextScreen(launch().get()));
    }

    @Test
    public void finishedSetupAsksForResetVerificationThenPinThenOpensMain() {
        finishSetup();
        settings.setAwaitingResetVerification(true);
        assertEquals(PinResetVerificationActivity.class.getName(), nextScreen(launch().get()));

        settings.setAwaitingResetVerification(false);
        settings.setPinHash("hash");
        settings.setPinEnabled(true);
        assertEquals(PinActivity.class.getName(), nextScreen(launch().get()));

        settings.setPinEnabled(false);
        // Without the storage permission the splash would start the permission request instead of
        // MainActivity, as mainWaitsForTheStoragePermission shows.
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        SplashActivity splash = launch().get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anEnabledAutoUploadIsWatchedAgainWhenMainOpens() throws Exception {
        finishSetup();
        settings.setUserEnabled(true);
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        // A fresh WorkManager before the host starts, so the count below sees only work queued
        // during this launch.
        AndroidHost.newWorkManager();
        AndroidHost.start(app);
        try {
            assertEquals(MainActivity.class.getName(), nextScreen(launch().get()));
            // get() blocks on the returned future; exactly one entry is expected under the unique
            // name.
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_upload_worker").get().size());
        } finally {
            AndroidHost.stop();
        }
    }

    @Test
    public void mainWaitsForTheStoragePermission() {
        finishSetup();
        SplashActivity splash = launch().get();
        // Without the permission the splash starts the request for a result, so the intent is read
        // from the for-result queue and the splash stays open to receive the answer.
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(StoragePermissionRequestActivity.class.getName(), request.getComponent().getClassName());
        assertFalse(splash.isFinishing());

        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        // Granting first and then delivering RESULT_OK for the same intent stands for the user
        // allowing access; the idle lets the splash act on the result.
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void anInterruptedStorageRequestCanBeAskedAgain() {
        StoragePermissionRequestActivity request = Robolectric.buildActivity(StoragePermissionRequestActivity.class).setup().get();
        // Tapping grant makes the activity ask for the permissions, which the shadow records with
        // the request code used below.
        MainScreen.tap(AppOnPhone.binding(request.findViewById(android.R.id.content), StoragePermissionBinding.class).grantButton);
        // An interrupted request answers with no permissions at all.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty answer is treated as not granted: the error dialog with this tag is shown.
        assertNotNull(request.getSupportFragmentManager().findFragmentByTag("permission_not_granted_error"));
    }

    @Test
    public void aLibraryWithMuchFreeSpaceIsCompactedBeforeRouting() throws InterruptedException {
        // 56 MiB of the 64 MiB are free; with these values the splash compacts the Realm file
        // first, as the progress text below shows.
        settings.setRealmTotalBytes(64L * 1024 * 1024);
        settings.setRealmUsedBytes(8L * 1024 * 1024);
        SplashActivity splash = launch().get();
        TextView progress = splash.findViewById(R.id.progress_text);
        assertEquals(app.getString(R.string.realm_compact_progress_text), progress.getText().toString());
        // The compaction runs on the executor; its result comes back on the main looper.
        MainScreen.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Setup was never completed here, so after compaction the route lands on the setup start.
        assertEquals(SetupStartActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void aLibraryThatCannotBeOpenedIsDeletedAndRoutingGoesOn() throws InterruptedException {
        // Stored by a newer schema than the app's (a downgrade): the default configuration cannot open it.
        Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(40).build()).close();
        // A stored transaction mark, to see it reset once the unopenable file is handled.
        settings.setLastLocalTransaction(7);
        SplashActivity splash = launch().get();
        MainScreen.await(() -> splash.getSupportFragmentManager().findFragmentByTag("compact_error") != null);
        // The mark is reset to -1, and no screen starts while the dialog waits for the user.
        assertEquals(-1, settings.getLastLocalTransaction());
        assertNull(nextScreen(splash));

        MonumentAlertDialog error = (MonumentAlertDialog) splash.getSupportFragmentManager().findFragmentByTag("compact_error");
        // The dialog's layout is a ThreeButtonBinding; tapping its delete button lets routing go
        // on.
        MainScreen.tap(((ThreeButtonBinding) DataBindingUtil.findBinding(error.requireView())).deleteButton);
        assertEquals(SetupStartActivity.class.getName(), nextScreen(splash));
    }

    /** The phone turns while the deletion is told: the turned splash shows no empty dialog and routes on. */
    @Test
    public void aTurnWhileTheDeletionIsToldRoutesOn() throws InterruptedException {
        Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(40).build()).close();
        ActivityController<SplashActivity> controller = launch();
        MainScreen.await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("compact_error") != null);

        // recreate() destroys and rebuilds the splash as a rotation does; idling lets the new
        // instance run its posted start-up work.
        SplashActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt splash does not restore the compact_error dialog and routes on without it.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("compact_error"));
        MainScreen.await(() -> shadowOf(turned).peekNextStartedActivity() != null);
        assertEquals(SetupStartActivity.class.getName(), nextScreen(turned));
    }

    @Test
    public void aLibraryThatCannotBeOpenedNorDeletedStillRoutesOn() throws Exception {
        // Stored by a newer schema and held open on another thread: it can be neither opened nor deleted.
        ExecutorService other = Executors.newSingleThreadExecutor();
        // The instance is opened on the executor's single thread and kept open there while the
        // splash runs on the main thread.
        Realm held = other.submit(() -> Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(40).build())).get();
        try {
            SplashActivity splash = launch().get();
            MainScreen.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(SetupStartActivity.class.getName(), nextScreen(splash));
        } finally {
            // A Realm instance is bound to the thread that opened it, so the close is submitted to
            // that same thread and awaited before the shutdown.
            other.submit(held::close).get();
            other.shutdown();
        }
    }
}
