/*
 * Drives the firmware update screen for a first-generation device (device version 1, firmware
 * version 1) through two outcomes under Robolectric. In the first, the stub server holds an update
 * event, and the test steps an RxJava test clock, installed as the computation scheduler, one
 * second at a time while draining the main looper until the screen starts its next activity. It
 * then checks the stored firmware state. In the second, no event exists, so ten minutes of
 * main-looper time make the screen give up and open the failure list. Each test sets the scheduler
 * hook before creating its AppOnPhone, and tearDown closes the phone and resets the hooks.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elmera.app.ui.setup.congrats.CongratsActivity;
import com.elmera.android.R;
import com.elmera.app.ui.setup.firmwareupdate.FirmwareUpdateRequiredActivity;
import com.elmera.app.ui.setup.firmwareupdate.updatefailed.DisplayCableNotConnectedActivity;
import com.elmera.app.ui.setup.firmwareupdate.updatefailed.FirmwareUpdateFailedActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * A first-generation device on firmware that needs the update; the launcher opens the
 * update screen, which accepts the device's update event and waits for the new build.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    /**
     * Virtual clock shared by the tests. It moves only when advanceTimeBy is called, so work on
     * the computation scheduler runs only as far as the loop below advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    private AppOnPhone phone;

    @After
    public void tearDown() throws Exception {
        phone.close();
        // Removes the computation scheduler hook so later tests get real schedulers again, not
        // this class's frozen clock.
        RxJavaPlugins.reset();
    }

    @Test
    public void theAcceptedUpdateIsInstalledAndSetupGoesOn() throws Exception {
        // The update screen polls every few seconds: on a clock the test moves.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        phone = new AppOnPhone();
        // Device version 1 with firmware version 1 is the pair that SetupRoutingTest shows routing
        // to the update screen even without the required flag.
        phone.phone.preferences.setDeviceVersion(1);
        phone.phone.preferences.setFirmwareVersion(1);
        JsonObject update = new JsonObject();
        update.addProperty("firmwareVersion", "1.5.0");
        // The update event the screen waits for, with the answers Accept and Later. The test
        // expects the screen to take it without a tap.
        phone.phone.server.addEvent("FirmwareUpdate", update, "Accept", "Later");

        Intent launcher = phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName());
        Activity splash = AndroidHost.launch(launcher);
        FirmwareUpdateRequiredActivity screen = MainScreen.open(splash, FirmwareUpdateRequiredActivity.class);

        Intent next = null;
        // The loop is bounded by 30 seconds of wall time. Each pass moves the test clock one
        // second, runs pending main-looper work and sleeps 10 ms so other threads can post
        // results. It stops as soon as an activity start is recorded.
        for (long end = System.currentTimeMillis() + 30_000; next == null && System.currentTimeMillis() < end; ) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CongratsActivity.class.getName(), next.getComponent().getClassName());
        // After the install, the stored firmware version reads 7001 and the required flag is
        // cleared. This is the state the restart below launches from.
        assertEquals(7001, phone.phone.preferences.getFirmwareVersion());
        assertFalse(phone.phone.preferences.isFirmwareUpdateRequired());

        // The app started anew on the installed build opens the main screen: the update is not asked again.
        AndroidHost.stop();
        // Stops and restarts the host on the same application, so the launch below starts from the
        // preferences this test left behind.
        AndroidHost.start(phone.app);
        phone.launch();
    }

    @Test
    public void anUpdateThatNeverComesLeadsToTheHelp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        phone = new AppOnPhone();
        phone.phone.preferences.setDeviceVersion(1);
        phone.phone.preferences.setFirmwareVersion(1);

        Intent launcher = phone.app.getPackageManager().getLaunchIntentForPackage(phone.app.getPackageName());
        FirmwareUpdateRequiredActivity screen = MainScreen.open(AndroidHost.launch(launcher), FirmwareUpdateRequiredActivity.class);
        // The device offers no update: after ten minutes the screen gives up and lists the causes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // The failure screen must have been started from the update screen.
        FirmwareUpdateFailedActivity failed = MainScreen.open(screen, FirmwareUpdateFailedActivity.class);

        // Taps the parent of the view that shows the display-not-connected text, which is the row
        // containing it; this leads to the cable help screen.
        MainScreen.tap((View) AppOnPhone.withText(failed.getWindow().getDecorView(),
                failed.getString(R.string.setup_firmware_update_failed_display_not_connected)).getParent());
        MainScreen.open(failed, DisplayCableNotConnectedActivity.class);
    }
}
