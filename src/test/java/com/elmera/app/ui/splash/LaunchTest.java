/*
 * Starts the app the way the launcher does and checks where the splash routes: with nothing stored
 * it goes to setup start, and with setup stored it goes to the main screen. launch() resolves the
 * package's launch intent, runs that activity, requires it to finish and returns the intent it
 * started next. The set-up case builds a DeviceFixture, writes the phone's preferences, grants
 * storage permissions and starts the host before launching. It then checks that leaving and
 * returning keeps the connection, and that a restart still routes to the main screen. The finally
 * block stops the host and closes the fixture whatever fails.
 */
package com.elmera.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elmera.android.R;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;


import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import testing.AndroidHost;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * The app as Android starts it: the manifest's Application, then its launcher activity, which
 * routes by what is stored on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The application Robolectric builds from the manifest; the first test checks that it is a
     * MonumentApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity from the launcher intent and returns the screen it opens. */
    private Intent launch() throws ClassNotFoundException {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AndroidHost.launch(launcher);
        // The launcher activity only routes: it must be finishing, and the next intent it started
        // is what the callers check.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallGoesFromTheLauncherToSetupStart() throws Exception {
        assertTrue(app instanceof MonumentApplication);
        // With no preferences stored, the launcher routes to setup start.
        assertEquals(SetupStartActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aPhoneSetUpWithItsDeviceOpensTheMainScreen() throws Exception {
        DeviceFixture device = new DeviceFixture();
        try {
            PreferenceStore settings = device.setUpPhone(app);
            settings.setSetupCompleted(true);
            // As the setup stores it: a second-generation device (its serial 312...) on the build the
            // stand-in reports, above the app's update rule.
            settings.setDeviceVersion(2);
            settings.setFirmwareVersion(7000);
            // Granted before launch, so the route is decided with storage permission already held.
            shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
            AndroidHost.start(app);

            Intent next = launch();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            MainActivity main = AndroidHost.launch(next);
            assertFalse(main.isFinishing());
            BottomNavigationView tabs = main.findViewById(R.id.navigation);
            // The photos tab is the one selected when the main screen first opens.
            assertEquals(R.id.navigation_photos, tabs.getSelectedItemId());

            // After the first sync pass (it runs the data migrations), Home, a photo added on the
            // device meanwhile, and back: the connection is kept (no connecting dot comes on the
            // Settings tab) and the photo arrives.
            MainScreen.await(() -> settings.getLastLocalTransaction() >= device.server.getLastTransactionId());
            // Collects every view added to the fourth child of the tab menu, the Settings tab
            // named above. An empty list at the end means no dot was added during home and reopen.
            List<View> dots = new ArrayList<>();
            ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(3)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                public void onChildViewAdded(View tab, View dot) { dots.add(dot); }
                public void onChildViewRemoved(View tab, View dot) { }
            });
            AndroidHost.home();
            // A photo added to the server while the app is in the background gives the next wait a
            // newer transaction id to catch up on.
            device.server.addPhoto(device.userId, "IMG_2.jpg", DeviceFixture.photo(8, 8, Color.RED), 1000);
            AndroidHost.reopen();
            MainScreen.await(() -> settings.getLastLocalTransaction() >= device.server.getLastTransactionId());
            // List.of() is empty, so this asserts that no view was added to the tab while the app
            // went away and came back.
            assertEquals(List.of(), dots);

            // The app started anew (on the build the device reported meanwhile) opens the main screen,
            // not the firmware update, and shows the device connected.
            AndroidHost.stop();
            // Stopping and starting the host again reruns the Application and the launcher against
            // the same stored preferences.
            AndroidHost.start(app);
            Intent restart = launch();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            BottomNavigationView again = AndroidHost.<MainActivity>launch(restart).findViewById(R.id.navigation);
            // The connected state is read as the tab's item holding two children; the wait ends
            // once the second child is present.
            MainScreen.await(() -> ((ViewGroup) ((ViewGroup) again.getChildAt(0)).getChildAt(3)).getChildCount() == 2);
        } finally {
            // Runs whether the test passes or fails, so no started host or open fixture is left
            // behind for the next test.
            AndroidHost.stop();
            device.close();
        }
    }
}
