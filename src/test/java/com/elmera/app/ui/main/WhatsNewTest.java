/*
 * Checks which dialog MainActivity shows on arrival, based on what the PreferenceStore holds and
 * how the activity is reached. setUp has DeviceFixture prepare the phone's preferences, marks
 * setup done, sets firmware 7000 and grants storage permissions, and only then starts the
 * AndroidHost; tearDown stops the host before closing the fixture. MainActivity is reached either
 * from the launcher intent through the first screen or from the intent saved in the unopened
 * notification's PendingIntent. In both cases open asserts that the next started activity is
 * MainActivity before launching it.
 */
package com.elmera.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.dialog.WelcomeBackDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import app.databinding.ChangelogDialogBinding;
import app.notifications.NotificationFactory;
import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.DeviceFixture;

/**
 * What the main screen tells a returning user: the changelog after an upgrade, and the welcome
 * back when the long-unopened notification brings them in.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceFixture device;
    private PreferenceStore settings;

    @Before
    public void setUp() throws Exception {
        device = new DeviceFixture();
        settings = device.setUpPhone(app);
        settings.setSetupCompleted(true);
        // The changelog is only for firmware 6136 or newer.
        settings.setFirmwareVersion(7000);
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        AndroidHost.start(app);
    }

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        device.close();
    }

    /** From the launcher through the splash screen to the main screen. */
    private MainActivity launchMain() throws Exception {
        // The launcher starts another activity first; MainActivity is the one that activity starts
        // next.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = AndroidHost.launch(launcher);
        return open(shadowOf(first).getNextStartedActivity());
    }

    private static MainActivity open(Intent intent) throws ClassNotFoundException {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return AndroidHost.launch(intent);
    }

    private static Fragment dialog(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void anUpgradeShowsTheChangelogOnce() throws Exception {
        // Last run was 4.2.1, with 4.2 recorded as the major.minor last shown.
        settings.setAppVersionOfLastRun("4.2.1");
        settings.setWhatsNewLastShownMajorMinorVersion("4.2");

        Fragment changelog = dialog(launchMain(), "ChangelogDialog");
        assertNotNull(changelog);
        RecyclerView features = DataBindingUtil.<ChangelogDialogBinding>getBinding(changelog.requireView()).recyclerView;
        // The changelog's list holds one feature item.
        assertEquals(1, features.getAdapter().getItemCount());
        // Showing the changelog records the running major.minor, 4.3.
        assertEquals("4.3", settings.getWhatsNewLastShownMajorMinorVersion());

        // A second launch finds 4.3 already recorded and shows no changelog.
        assertNull(dialog(launchMain(), "ChangelogDialog"));
    }

    @Test
    public void aFirstRunShowsNoChangelog() throws Exception {
        // No last-run version was set, so no changelog appears, yet the launch still records 4.3.5
        // and its major.minor 4.3.
        assertNull(dialog(launchMain(), "ChangelogDialog"));
        assertEquals("4.3", settings.getWhatsNewLastShownMajorMinorVersion());
        assertEquals("4.3.5", settings.getAppVersionOfLastRun());
    }

    @Test
    public void theLongUnopenedNotificationWelcomesTheUserBack() throws Exception {
        Notification notification = new NotificationFactory(app).buildUnopenedNotification();
        // The intent that the notification's PendingIntent wraps, launched as a tap on the
        // notification would launch it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity forward = AndroidHost.launch(tap);

        MainActivity main = open(shadowOf(forward).getNextStartedActivity());
        assertNotNull(dialog(main, WelcomeBackDialog.TAG));
    }

    @Test
    public void theWelcomeBackStillSaysUploadIsAutomaticOnceThePhoneTurns() throws Exception {
        // Upload is enabled, so the welcome back should show the automatic-upload text.
        settings.setUserEnabled(true);
        Notification notification = new NotificationFactory(app).buildUnopenedNotification();
        Activity forward = AndroidHost.launch(shadowOf(notification.contentIntent).getSavedIntent());
        MainActivity main = open(shadowOf(forward).getNextStartedActivity());

        // Recreating the activity stands for the phone turning; the dialog must come back with the
        // same text.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // getShownDialogs also lists dialogs that have since been dismissed, so only those still
        // showing are checked.
        List<Dialog> shown = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).collect(Collectors.toList());
        assertTrue(shown.stream().anyMatch(d -> AppOnPhone.withText(d.getWindow().getDecorView(), app.getString(R.string.welcome_back_auto_upload_description)) != null));
        // The manual-upload text must not appear in any dialog still showing.
        assertTrue(shown.stream().noneMatch(d -> AppOnPhone.withText(d.getWindow().getDecorView(), app.getString(R.string.welcome_back_manual_upload_description)) != null));
    }
}
