package com.elmera.app.ui.main.settings;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.storage.local.PhoneMediaStore;
import com.elmera.app.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.ActivityFreeUpSpaceBinding;
import app.databinding.ScreenBinding;
import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import io.realm.Realm;
import io.realm.RealmModel;
import testing.AndroidHost;
import testing.DeviceFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import testing.MainScreen;

/**
 * The settings tab as the app reaches it: MainActivity, its settings tab (SettingsView), then a
 * row of the tab and the screen it opens, against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private DeviceFixture device;
    private MainActivity main;
    private ScreenBinding tab;
    private PreferenceStore preferences;

    @Before
    public void setUp() throws Exception {
        AndroidHost.newWorkManager();
        AndroidHost.start(RuntimeEnvironment.getApplication());
        device = new DeviceFixture();
        System.setProperty("logs.address", "http://" + device.server.getHost() + ":" + device.server.getPort());
        preferences = device.setUpPhone(RuntimeEnvironment.getApplication());
    }

    /** The main screen, once the app has found the device at its stored address, and its settings tab. */
    private void openTab() throws Exception {
        main = AndroidHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor(() -> "Connected".equals(preferences.getConnectionStatus()));
        MainScreen.tap(main.findViewById(R.id.navigation_settings));
        final SettingsView settings = find(main.getWindow().getDecorView(), SettingsView.class);
        tab = DataBindingUtil.getBinding(settings.getChildAt(0));
        idle();
        // Each row of the tab shows once, on either generation of device.
        final List<View> labels = new ArrayList<>();
        collect(tab.getRoot(), TextView.class, labels);
        final java.util.Set<String> shown = new java.util.HashSet<>();
        for (View label : labels) {
            final String text = String.valueOf(((TextView) label).getText());
            if (label.isShown() && !text.isEmpty()) assertTrue(text + " shows twice", shown.add(text));
        }
        // What the main screen started on its own (permission requests) is not the tab's.
        while (shadowOf(main).getNextStartedActivity() != null) idle();
    }

    @After
    public void tearDown() throws Exception {
        if (main != null) {
            // The process ends: its lifecycle observer goes too (ProcessLifecycleOwner outlives a test here).
            final java.lang.reflect.Field handler = MainActivity.class.getDeclaredField("lifeCycleHandler");
            handler.setAccessible(true);
            androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle()
                    .removeObserver((androidx.lifecycle.LifecycleObserver) handler.get(main));
        }
        AndroidHost.stop();
        if (device != null) device.close();
    }

    /**
     * After Home and back, the tab (left and opened again) reads connected; the remote-access
     * switch of the tab turns remote access on on the device, and off once the user confirms Disable;
     * the switch shows what the device has.
     */
    @Test
    public void remoteAccessSwitchedOnTheTabIsOnOnTheDevice() throws Exception {
        openTab();
        returnAfterFirstSync();
        MainScreen.tap(main.findViewById(R.id.navigation_photos));
        MainScreen.tap(main.findViewById(R.id.navigation_settings));
        idle();
        assertTrue(texts(main).toString(), texts(main).contains(main.getString(R.string.generic_monument_status_connected))
                && !texts(main).contains(main.getString(R.string.settings_connection_status_disconnected)));
        // As a user, once the tab shows what the device has (its firmware): the answer to the tab's
        // settings request, come after the switch's, would put the switch back.
        waitFor(() -> texts(main).contains("1.4.0"), () -> texts(main));
        MainScreen.tap(tab.contentBinding.remoteAccessSwitch);

        // The phone keeps what the device answers.
        waitFor(() -> preferences.isRemoteAccess());
        assertTrue(tab.contentBinding.remoteAccessSwitch.isChecked());

        MainScreen.tap(tab.contentBinding.remoteAccessSwitch);
        clickText(dialog(main, "remove_access"), main.getString(R.string.generic_disable));
        waitFor(() -> !preferences.isRemoteAccess());
        idle();
        assertFalse(tab.contentBinding.remoteAccessSwitch.isChecked());
    }

    /**
     * A user picked on the users screen (titled by the user's name) gets all of this user's
     * photos shared on the device; back by the arrow and opened again, the screen stops the sharing.
     */
    @Test
    public void usersRowSharesAllPhotosWithAUser() throws Exception {
        final int ben = device.server.addUser("Ben", "ben@example.com");
        synced("User", device.userId, ben);
        openTab();

        final Activity users = open(R.string.settings_users);
        clickText(users, "Ben");
        final Activity detail = next(users);
        assertEquals("Ben", ((androidx.appcompat.app.AppCompatActivity) detail).getSupportActionBar().getTitle());
        clickText(detail, RuntimeEnvironment.getApplication().getString(R.string.settings_users_share_all_photos_title, "Ben"));

        waitFor(() -> device.server.getRow("UserShare", 1) != null);
        assertEquals(ben, device.server.getRow("UserShare", 1).get("user_id").getAsInt());
        assertEquals(device.userId, device.server.getRow("UserShare", 1).get("owner_id").getAsInt());

        waitFor(() -> preferences.getLastLocalTransaction() >= device.server.getLastTransactionId());
        MainScreen.tap(find(detail.findViewById(R.id.toolbar), android.widget.ImageButton.class));
        assertTrue(detail.isFinishing());
        clickText(users, "Ben");
        clickText(next(users), RuntimeEnvironment.getApplication().getString(R.string.settings_users_unshare_all_photos_title, "Ben"));
        waitFor(() -> device.server.getRow("UserShare", 1) == null);
    }

    /**
     * The storage row lists the device's drives, one with no size reported yet among them; a
     * drive's screen removes it from the device (advanced settings, two warnings).
     */
    @Test
    public void storageRowRemovesABackupDrive() throws Exception {
        final int drive = device.server.addVolume("Backup drive", 5, 1_000_000_000L, 400_000_000L, true);
        synced("Volume", drive, device.server.addVolume("New drive", 5, 0, 0, true));
        // The drive's advanced settings look up the device's owner, whom the sync brings first.
        synced("User", device.userId);
        openTab();

        final Activity storage = open(R.string.settings_storage);
        waitFor(() -> texts(storage).contains("Backup drive") && texts(storage).contains("New drive"), () -> texts(storage));
        clickText(storage, "Backup drive");
        final Activity detail = next(storage);
        clickText(detail, detail.getString(R.string.settings_usb_drives_advanced));
        clickText(dialog(detail, "volume_advanced_settings"), detail.getString(R.string.settings_usb_drives_remove_drive_warning_title));
        clickText(dialog(detail, "remove_volume"), detail.getString(R.string.generic_forget));
        clickText(dialog(detail, "remove_volume_final"), detail.getString(R.string.generic_forget));

        waitFor(() -> device.server.getRow("Volume", drive) == null);
    }

    /** Free up space offers the phone's photos the device already holds for the system to delete. */
    @Test
    public void freeUpSpaceRowDeletesWhatTheDeviceHolds() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        final PhoneMediaStore media = PhoneMediaStore.install();
        final byte[] photo = DeviceFixture.photo(32, 32, Color.GREEN);
        media.add(app, 1, "DCIM/Camera", 10, "IMG_1.jpg", "image/jpeg", photo);
        media.add(app, 2, "DCIM/Camera", 10, "IMG_2.jpg", "image/jpeg", DeviceFixture.photo(48, 32, Color.RED));
        synced("Content", device.server.addPhoto(device.userId, "IMG_1.jpg", photo, 1_600_000_000L));

        openTab();
        final ActivityFreeUpSpaceBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) open(R.string.settings_free_up_space).findViewById(android.R.id.content)).getChildAt(0));
        waitFor(() -> screen.buttonBar.getVisibility() == View.VISIBLE, () -> screen.titleText.getText());
        MainScreen.tap(screen.buttonBar);
        idle();

        assertEquals(Collections.singletonList(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)),
                media.deleteRequest);
    }

    /**
     * The SD cards row lists the cards the device knows; a card forgotten there is gone from
     * the device, and from the open list at once (the phone's data keeps it until the sync has the
     * removal).
     */
    @Test
    public void sdCardsRowForgetsACard() throws Exception {
        final int card = device.server.addVolume("Camera card", 2, 64_000_000_000L, 10_000_000_000L, true);
        synced("Volume", card);
        openTab();

        final Activity cards = open(R.string.settings_sd_cards);
        waitFor(() -> texts(cards).contains("Camera card"), () -> texts(cards));
        clickText(cards, "Camera card");
        clickText(dialog(cards, "remove_sd_card"), cards.getString(R.string.generic_forget));
        waitFor(() -> device.server.getRow("Volume", card) == null);

        waitFor(() -> texts(cards).contains(cards.getString(R.string.settings_sd_cards_empty)), () -> texts(cards));
        assertTrue(texts(cards).toString(), !texts(cards).contains("Camera card"));
    }

    /** The cache screen's switch limits the thumbnail cache (the row of a second-generation device's tab). */
    @Test
    public void cacheRowLimitsTheThumbnailCache() throws Exception {
        preferences.setDeviceVersion(2);
        openTab();
        final Activity cache = open(R.string.settings_cache_management);

        final List<View> switches = new ArrayList<>();
        collect(cache.getWindow().getDecorView(), android.widget.CompoundButton.class, switches);
        MainScreen.tap(switches.get(0));

        assertEquals(5000, preferences.getThumbnailsCacheSize());
    }

    /**
     * The connection status row (of a second-generation device's tab) shows the device's
     * network as it reports it (wired here); after Home and back, the screen shows the device
     * connected and keeps it past its next poll (five seconds apart).
     */
    @Test
    public void connectionRowShowsTheDevicesNetwork() throws Exception {
        preferences.setDeviceVersion(2);
        openTab();
        final Activity status = open(R.string.settings_connection_status);

        waitFor(() -> images(status).contains(R.drawable.ic_ethernet_green), () -> images(status));
        returnAfterFirstSync();
        final long end = System.nanoTime() + Duration.ofSeconds(6).toNanos();
        waitFor(() -> {
            assertTrue(texts(status).toString(), texts(status).contains(status.getString(R.string.generic_monument_status_connected)));
            return System.nanoTime() > end;
        });
    }

    /** Sharing the logs from the diagnostics screen (a second-generation device's row) uploads the phone's logs. */
    @Test
    public void diagnosticsRowSharesThePhonesLogs() throws Exception {
        preferences.setDeviceVersion(2);
        openTab();
        final Activity diagnostics = open(R.string.settings_diagnostics);

        clickButton(diagnostics, 0);

        waitFor(() -> !device.server.getClientLogs().isEmpty());
    }

    /**
     * On a second-generation device the users row opens the device's own users page (MSS,
     * https); a button of the page removes a user on the device through the page's bridge to the app;
     * a link of the page to a tab brings the main screen back on that tab.
     */
    @Test
    public void devicePageCallsTheDeviceThroughTheBridge() throws Exception {
        final int ben = device.server.addUser("Ben", "ben@example.com");
        preferences.setDeviceVersion(2);
        openTab();

        final Activity page = open(R.string.settings_users);
        final WebView web = find(page.getWindow().getDecorView(), WebView.class);
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/mss/users"),
                () -> shadowOf(web).getLastLoadedUrl());
        final Object bridge = shadowOf(web).getJavascriptInterface("MonumentAndroidApp");
        final Method callApi = bridge.getClass().getDeclaredMethod("callApi", String.class, String.class, String.class, int.class);
        callApi.setAccessible(true);
        callApi.invoke(bridge, "DELETE", "/v1/users/" + ben, "{}", 0);

        waitFor(() -> device.server.getRow("User", ben) == null);

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "monument-app://navigate/photos"));
        final Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The main screen is under the page: Android hands it the intent (clear top, single top).
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, home));
        assertEquals(R.id.navigation_photos, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
    }

    /** A device event comes to the open screen as a dialog; accepting it answers the device. */
    @Test
    public void deviceEventIsAnsweredFromItsDialog() throws Exception {
        final JsonObject data = new JsonObject();
        data.addProperty("firmwareVersion", "1.5.0");
        device.server.addEvent("FirmwareUpdate", data, "Accept", "Decline");
        openTab();

        // The sync's next pass fetches the event.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("FirmwareUpdate") != null);
        idle();
        final DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FirmwareUpdate");
        clickText(dialog.requireView(), RuntimeEnvironment.getApplication().getString(R.string.event_action_accept));

        waitFor(() -> deviceFirmware().contains("\"1.5.0\""), this::deviceFirmware);
    }

    /** Home once the first sync pass (and the data migrations before it) has run, then back to the app. */
    private void returnAfterFirstSync() throws InterruptedException {
        waitFor(() -> preferences.getLastLocalTransaction() >= device.server.getLastTransactionId());
        AndroidHost.home();
        AndroidHost.reopen();
    }

    /** What the device reports as its firmware (its open version call). */
    private String deviceFirmware() {
        final String url = "http://" + device.server.getHost() + ":" + device.server.getPort() + "/v1/device/version";
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's rows in the phone's Realm, as the sync leaves them. */
    private void synced(String table, int... ids) throws Exception {
        final Class<? extends RealmModel> type = Class.forName("com.elmera.commons.database.model." + table).asSubclass(RealmModel.class);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                for (int id : ids) r.createOrUpdateObjectFromJson(type, device.server.getRow(table, id).toString());
            });
        }
    }

    /** Taps the clickable view that holds the text, among the shown ones, once scrolled to. */
    private static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        final List<View> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (View view : views) {
            if (!view.isShown() || !text.contentEquals(((TextView) view).getText())) continue;
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            target.requestRectangleOnScreen(new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight()), true);
            MainScreen.tap(target);
            idle();
            return;
        }
        throw new AssertionError("No " + text + " in " + root);
    }

    /** Taps the tab's row with the label and returns the screen it opens. */
    private Activity open(int label) {
        clickText(tab.getRoot(), main.getString(label));
        return next(main);
    }

    /** The dialog the screen shows under the tag. */
    private static View dialog(Activity screen, String tag) throws InterruptedException {
        final androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag(tag) != null, fragments::getFragments);
        idle();
        return ((DialogFragment) fragments.findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
    }

    /** The screen the given one started, as Android starts it. */
    private static Activity next(Activity from) {
        final Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null && next.getComponent() != null);
        try {
            return AndroidHost.launch(next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void clickButton(Activity screen, int index) {
        final List<View> buttons = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), android.widget.Button.class, buttons);
        MainScreen.tap(buttons.get(index));
        idle();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        final List<View> found = new ArrayList<>();
        collect(root, type, found);
        return type.cast(found.get(0));
    }

    private static void collect(View view, Class<? extends View> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private static List<String> texts(Activity screen) {
        final List<View> views = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), TextView.class, views);
        final List<String> texts = new ArrayList<>();
        for (View view : views) {
            if (view.isShown()) texts.add(String.valueOf(((TextView) view).getText()));
        }
        return texts;
    }

    /** Runs what is due on the main thread; the clock moves on a little, as a user's taps are apart. */
    private static List<Integer> images(Activity screen) {
        final List<View> views = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), android.widget.ImageView.class, views);
        final List<Integer> images = new ArrayList<>();
        for (View view : views) {
            final android.graphics.drawable.Drawable image = ((android.widget.ImageView) view).getDrawable();
            if (image != null) images.add(shadowOf(image).getCreatedFromResId());
        }
        return images;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<Object> seen) throws InterruptedException {
        final long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out " + seen.get(), System.nanoTime() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
