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
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elmera.android.R;
import com.elmera.app.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import testing.AndroidHost;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * The PIN lock (job 13): a PIN set from the settings is kept on the device and the phone, and the
 * next start of the app asks for it before the main screen; a wrong PIN keeps it shut.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceFixture device;

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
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
        created.getDialog().findViewById(R.id.button_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isPinEnabled());
        assertEquals(settings.getPinHash(), device.server.getRow("User", device.userId).get("pin").getAsString());

        // The next start: the launcher routes to the PIN screen, which holds the main screen back.
        AndroidHost.launch(launcher);
        Intent pinIntent = shadowOf(app).getNextStartedActivity();
        assertNotNull(pinIntent);
        PinActivity lock = AndroidHost.launch(pinIntent);
        shadowOf(app).clearNextStartedActivities();

        type(lock, "7531");
        assertNotNull(dialog(lock, "pin_incorrect_error"));
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());

        type(lock, "1357");
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
