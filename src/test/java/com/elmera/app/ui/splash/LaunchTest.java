package com.elmera.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.elmera.android.R;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import testing.AndroidHost;
import testing.DeviceFixture;

/**
 * The app as Android starts it: the manifest's Application, then its launcher activity, which
 * routes by what is stored on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity from the launcher intent and returns the screen it opens. */
    private Intent launch() throws ClassNotFoundException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AndroidHost.launch(launcher);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallGoesFromTheLauncherToSetupStart() throws Exception {
        assertTrue(app instanceof MonumentApplication);
        assertEquals(SetupStartActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aPhoneSetUpWithItsDeviceOpensTheMainScreen() throws Exception {
        DeviceFixture device = new DeviceFixture();
        try {
            PreferenceStore settings = device.setUpPhone(app);
            settings.setSetupCompleted(true);
            // The firmware build the device stand-in reports (a first-generation device, no upgrade due).
            settings.setFirmwareVersion(5600);
            shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
            AndroidHost.start(app);

            Intent next = launch();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            MainActivity main = AndroidHost.launch(next);
            assertFalse(main.isFinishing());
            BottomNavigationView tabs = main.findViewById(R.id.navigation);
            assertEquals(R.id.navigation_photos, tabs.getSelectedItemId());
        } finally {
            AndroidHost.stop();
            device.close();
        }
    }
}
