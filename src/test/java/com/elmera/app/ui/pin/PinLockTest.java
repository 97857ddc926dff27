package com.elmera.app.ui.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elmera.android.R;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.settings.pin.PinAskOptionsDialog;
import com.elmera.app.ui.pin.reset.PinResetVerificationActivity;
import com.elmera.commons.database.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import testing.AndroidHost;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * The PIN lock: a PIN set from the settings is kept on the device and the phone, and the
 * next start of the app asks for it before the main screen, and a return to the app once the chosen
 * delay has passed; a wrong PIN keeps it shut; a forgotten one is reset once the user approves it
 * from the e-mail the cloud sends.
 */
@RunWith(RobolectricTestRunner.class)
// The lock reads the time by System.currentTimeMillis(); in an instrumented class that is
// Robolectric's clock, which the main looper's idleFor moves.
@Config(instrumentedPackages = "com.elmera.app.utils.lifecycle")
public class PinLockTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceFixture device;

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        System.clearProperty("relay.address");
        if (device != null) device.close();
    }

    private static void type(Activity screen, String pin) {
        ((EditText) screen.findViewById(R.id.input)).setText(pin);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog the screen shows, by the tag the screen gives it, once the device has answered. */
    private static DialogFragment dialog(Activity screen, String tag) throws InterruptedException {
        MainScreen.await(() -> ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aPinSetInTheSettingsLocksTheNextStart() throws Exception {
        device = new DeviceFixture();
        PreferenceStore settings = device.setUpPhone(app);
        settings.setSetupCompleted(true);
        settings.setFirmwareVersion(5600);
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        // What the Application reads at the start of a process, here after the setup stored it.
        CurrentUser.loadFromPrefs(settings);
        AndroidHost.start(app);

        // No PIN yet: the app opens its main screen; there the settings set one (mode 0), typed
        // twice, then confirmed.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AndroidHost.launch(launcher);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AndroidHost.launch(main);
        PinActivity.start(app, 0);
        PinActivity create = AndroidHost.launch(shadowOf(app).getNextStartedActivity());
        type(create, "1357");
        type(create, "1357");
        DialogFragment created = dialog(create, "pin_created_successfully");
        assertNotNull(created);
        MainScreen.tap(created.getDialog().findViewById(R.id.button_positive));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isPinEnabled());
        assertEquals(settings.getPinHash(), device.server.getRow("User", device.userId).get("pin").getAsString());

        // The next start, in a new process: the launcher routes to the PIN screen, which holds the
        // main screen back.
        AndroidHost.start(app);
        AndroidHost.launch(launcher);
        Intent pinIntent = shadowOf(app).getNextStartedActivity();
        assertNotNull(pinIntent);
        PinActivity lock = AndroidHost.launch(pinIntent);
        shadowOf(app).clearNextStartedActivities();

        type(lock, "7531");
        assertNotNull(dialog(lock, "pin_incorrect_error"));
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());

        // The right PIN opens the main screen, with no second PIN screen over it.
        type(lock, "1357");
        assertTrue(lock.isFinishing());
        Intent opened = shadowOf(lock).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        settings.setDeviceVersion(2);
        MainActivity home = AndroidHost.launch(opened);
        AndroidHost.destroyFinished();
        assertNull(pinAsked());

        // On a second-generation device the settings tab has a row under the PIN switch: how soon
        // the PIN is asked for, picked in its sheet, is kept and shown on the row.
        MainScreen.tap(home.findViewById(R.id.navigation_settings));
        shadowOf(Looper.getMainLooper()).idle();
        String halfHour = app.getString(R.string.dialog_pin_option_minutes_delay, 30);
        askAfter(home, halfHour);
        assertEquals(30, settings.getPinAskDelay());
        assertNotNull(text(home, halfHour));

        // After 40 minutes in the app, Home, and back 2 seconds later: within 30 minutes of leaving,
        // no PIN is asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(40));
        AndroidHost.home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AndroidHost.reopen();
        assertNull(pinAsked());

        // Back 31 minutes after leaving: the PIN is asked, and the right one shows the main screen.
        AndroidHost.home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        AndroidHost.reopen();
        Intent asked = pinAsked();
        assertNotNull(asked);
        PinActivity again = AndroidHost.launch(asked);
        type(again, "1357");
        assertTrue(again.isFinishing());
        AndroidHost.destroyFinished();

        // "Immediately": back 2 seconds after leaving, the PIN is asked.
        String immediately = app.getString(R.string.dialog_pin_option_no_delay);
        askAfter(home, immediately);
        assertEquals(0, settings.getPinAskDelay());
        AndroidHost.home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AndroidHost.reopen();
        assertNotNull(pinAsked());
    }

    /** Picks how soon the PIN is asked for in the sheet that the settings tab's row opens. */
    private void askAfter(Activity home, String choice) throws InterruptedException {
        View askRow = (View) text(home, app.getString(R.string.settings_pin_ask)).getParent();
        askRow.requestRectangleOnScreen(new Rect(0, 0, askRow.getWidth(), askRow.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.tap(askRow);
        View sheet = dialog(home, PinAskOptionsDialog.TAG).requireDialog().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.tap(MainScreen.findAll(sheet, TextView.class).stream().filter(v -> choice.contentEquals(v.getText())).findFirst().get());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The PIN screen among the screens the app started since the last look, or null. */
    private Intent pinAsked() {
        Intent pin = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && PinActivity.class.getName().equals(next.getComponent().getClassName())) pin = next;
        }
        return pin;
    }

    /** The view under the screen that shows the text, or null. */
    private static TextView text(Activity screen, String text) {
        for (TextView view : MainScreen.findAll(screen.getWindow().getDecorView(), TextView.class)) {
            if (view.getText().toString().contains(text)) return view;
        }
        return null;
    }

    /** A phone set up with a PIN (its hash kept) that the user no longer knows, and the app started. */
    private PreferenceStore startWithAForgottenPin() throws Exception {
        device = new DeviceFixture();
        PreferenceStore settings = device.setUpPhone(app);
        settings.setSetupCompleted(true);
        settings.setFirmwareVersion(5600);
        settings.setPinHash("0f1e2d");
        settings.setPinEnabled(true);
        // The user as the phone's sync keeps it.
        MainScreen.store(User.class, "[{\"id\":" + device.userId + ",\"name\":\"Ana\"}]");
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        CurrentUser.loadFromPrefs(settings);
        // The cloud that mails the reset link is the device stand-in's relay.
        System.setProperty("relay.address", "http://" + device.server.getHost() + ":" + device.server.getPort());
        AndroidHost.start(app);
        return settings;
    }

    /** The lock's "forgot PIN", then the dialog's reset, leads to the screen that waits for the e-mail's link. */
    private static PinResetVerificationActivity askForAReset(PinActivity lock) throws Exception {
        MainScreen.tap(text(lock, "Forgot your PIN?"));
        MainScreen.tap(dialog(lock, "pin_reset").getDialog().findViewById(R.id.button_positive));
        return MainScreen.follow(lock, PinResetVerificationActivity.class);
    }

    @Test
    public void aForgottenPinIsResetFromTheEmailAndTheNewOneOpensTheApp() throws Exception {
        PreferenceStore settings = startWithAForgottenPin();

        // The start asks for the PIN; the user has forgotten it and asks for a reset.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PinActivity lock = MainScreen.open(AndroidHost.launch(launcher), PinActivity.class);
        PinResetVerificationActivity reset = askForAReset(lock);

        // The cloud mailed the user; until the link is followed the screen waits and asks again.
        MainScreen.await(() -> text(reset, "ana@example.com") != null);
        assertTrue(settings.isAwaitingResetVerification());
        final int requests = device.server.getRequestCount();
        MainScreen.await(() -> device.server.getRequestCount() >= requests + 2);
        Button action = MainScreen.find(reset.getWindow().getDecorView(), Button.class);
        assertNull(text(reset, app.getString(R.string.pin_reset_verification_aproved_message)));

        device.server.approve("ana@example.com");
        MainScreen.await(() -> app.getString(R.string.generic_continue).equals(action.getText().toString()));
        MainScreen.tap(action);
        assertFalse(settings.isAwaitingResetVerification());

        // A new PIN (mode 5), typed twice, is kept on the device and the phone.
        PinActivity newPin = MainScreen.follow(reset, PinActivity.class);
        type(newPin, "2468");
        type(newPin, "2468");
        MainScreen.tap(dialog(newPin, "pin_changed_successfully").getDialog().findViewById(R.id.button_positive));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(newPin.isFinishing());
        assertEquals(settings.getPinHash(), device.server.getRow("User", device.userId).get("pin").getAsString());

        // Back at the lock, the new PIN opens the app.
        AndroidHost.destroyFinished();
        type(lock, "2468");
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aResetLeftWhileWaitingAsksTheCloudNoMore() throws Exception {
        startWithAForgottenPin();

        // The reset waits for the e-mail's link; the user cancels it and is back at the lock.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PinResetVerificationActivity reset = askForAReset(MainScreen.open(AndroidHost.launch(launcher), PinActivity.class));
        final int asked = device.server.getRequestCount();
        MainScreen.await(() -> device.server.getRequestCount() >= asked + 2);
        MainScreen.tap(MainScreen.find(reset.getWindow().getDecorView(), Button.class));
        AndroidHost.destroyFinished();

        // Six seconds on (three checks' time), the cloud has had no check but one already under way.
        final int left = device.server.getRequestCount();
        final long end = System.nanoTime() + 6_000_000_000L;
        MainScreen.await(() -> System.nanoTime() >= end);
        assertTrue(device.server.getRequestCount() <= left + 1);
    }
}
