/*
 * Sets up the app against a DeviceFixture and starts it from its launcher, then acts as a user
 * would. The constructor writes a paired phone's settings, grants storage, starts AndroidHost and
 * loads the current user. launch, open and follow move between activities through AndroidHost's
 * screen stack, and tap, find and typeSerial act on view trees, tap first checking that a finger
 * could reach the view. await runs the main looper in step with real time until a condition holds.
 * close() tears down the host, the current user and the server, in that order.
 */
package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.elmera.android.R;
import com.elmera.app.storage.local.PhoneMediaStore;
import com.elmera.app.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * The app started from its launcher on a phone set up with a device stand-in (one user), up to
 * its main screen; the tabs and the screens they open, as a user reaches them.
 */
public final class MainScreen {
    public final DeviceFixture device;
    public final PreferenceStore settings;
    /**
     * Set by launch(); tab() reads it, so launch() must come first.
     */
    public MainActivity main;
    /**
     * Set only by withPhoneMedia(); cameraPhotos needs it.
     */
    public PhoneMediaStore media;
    private final Application app = RuntimeEnvironment.getApplication();

    public MainScreen() throws Exception {
        device = new DeviceFixture();
        settings = device.setUpPhone(app);
        settings.setSetupCompleted(true);
        settings.setDeviceVersion(2);
        settings.setFirmwareVersion(7000);
        settings.setConnectionStatus("Connected");
        // Granted before AndroidHost.start binds the services.
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        AndroidHost.start(app);
        // What the application reads from the stored settings when it starts on a set-up phone.
        CurrentUser.loadFromPrefs(settings);
    }

    /**
     * The same in a new process, whose workers run in this application (a WorkManager of its own), on
     * a phone whose MediaStore the test fills.
     */
    public static MainScreen withPhoneMedia() throws Exception {
        // Called before the constructor, because the constructor's start() initializes WorkManager
        // only when none is left.
        AndroidHost.newWorkManager();
        final MainScreen screen = new MainScreen();
        screen.media = PhoneMediaStore.install();
        return screen;
    }

    /** Camera photos IMG_1.jpg, IMG_2.jpg, ... (MediaStore ids 1, 2, ...), square, of one colour each. */
    public void cameraPhotos(int size, Color... colors) throws IOException {
        // Ids run from 1, so photo i takes colors[i - 1]: three colours give IMG_1.jpg to
        // IMG_3.jpg with ids 1 to 3.
        for (int i = 1; i <= colors.length; i++) {
            media.add(app, i, "DCIM/Camera", 10, "IMG_" + i + ".jpg", "image/jpeg", DeviceFixture.photo(size, size, colors[i - 1]));
        }
    }

    /** Rows in the app's Realm as the sync writes them (JSON import). */
    public static void store(Class<? extends RealmModel> table, String rows) {
        // The instance is closed by try-with-resources. createOrUpdateAllFromJson needs rows to be
        // a JSON array and the table to have a primary key, and it updates rows whose key already
        // exists.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.createOrUpdateAllFromJson(table, rows));
        }
    }

    /** The launcher activity, then the main screen it routes to. */
    public MainActivity launch() throws Exception {
        final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // open() asserts that the launcher started MainActivity last; the launcher screen stays in
        // the stack, paused, since destroyFinished is not called here.
        main = open(AndroidHost.launch(launcher), MainActivity.class);
        return main;
    }

    /**
     * Waits until the app's sync has applied every change the device logged (its first pass runs
     * the data migrations before): the library seeded into the device is in the app's Realm then.
     */
    public void awaitSync() throws InterruptedException {
        // Compares the phone's last applied transaction with the server's last id; await fails
        // after two minutes if they never meet.
        await(() -> settings.getLastLocalTransaction() >= device.server.getLastTransactionId());
    }

    /** Selects a tab of the main screen and returns its view. */
    public <V extends View> V tab(int itemId, Class<V> type) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // Idled after the selection, so the tab's view is in the window before the search.
        ShadowLooper.idleMainLooper();
        return find(main.getWindow().getDecorView(), type);
    }

    /** The screen the given one started last, created and shown as Android would. */
    public static <A extends Activity> A open(Activity from, Class<A> expected) throws ClassNotFoundException {
        // Idled first, so that starts posted to the looper are recorded. Every started intent is
        // drained: the last one naming a component wins, and implicit ones are skipped but listed
        // in the assertion message.
        ShadowLooper.idleMainLooper();
        Intent next = null;
        final StringBuilder all = new StringBuilder();
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            all.append(started).append(' ');
            if (started.getComponent() != null) next = started;
        }
        // Fails with the list of started intents when the last explicit one is not the expected
        // class, or when none named a component.
        assertEquals(all.toString(), expected.getName(), next == null ? null : next.getComponent().getClassName());
        return AndroidHost.launch(next);
    }

    /**
     * The screen the given one starts next (once it starts one), created and shown as Android would;
     * the screens that finished go.
     */
    public static <A extends Activity> A follow(Activity from, Class<A> expected) throws Exception {
        // Runs the looper until from has started something; only the first started intent is
        // taken, and it must be the expected class.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        final Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        final A next = AndroidHost.launch(intent);
        AndroidHost.destroyFinished();
        return next;
    }

    /** Types a serial into the entry's fields under view, one character a field, in their order. */
    public static int typeSerial(View view, String serial) {
        // Each EditText takes the first character of what remains and counts as one; for "AB12"
        // and four fields, the third field receives "12" and types "1". The serial needs at least
        // as many characters as there are fields.
        if (view instanceof EditText) {
            ((EditText) view).setText(serial.substring(0, 1));
            return 1;
        }
        int typed = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Each child gets the serial after what earlier children typed.
            typed += typeSerial(((ViewGroup) view).getChildAt(i), serial.substring(typed));
        }
        return typed;
    }

    /** The first view of the type under root (depth first), or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        // Root is checked before its children, and children in order, so an outer match wins over
        // one nested inside it.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                final V found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps a row as a user does: the first view in it that takes clicks, once it is shown, has a size
     * (a list has laid it out) and carries a label or an image.
     */
    public static void tap(View row) {
        // A view with a click listener, or a CompoundButton (which toggles on click without one),
        // is tapped itself once the reachability checks pass.
        if (row.hasOnClickListeners() || row instanceof CompoundButton) {
            assertTappable(row);
            row.performClick();
            return;
        }
        if (row instanceof ViewGroup) {
            // Otherwise the first direct child with a listener somewhere under it is tapped,
            // recursing into that child.
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                final View child = ((ViewGroup) row).getChildAt(i);
                if (MainScreen.clickable(child)) {
                    tap(child);
                    return;
                }
            }
        }
        if (row.getParent() instanceof AdapterView) {
            // An item of a list (a menu's, say): the list takes the tap for it.
            assertTappable(row);
            final AdapterView<?> list = (AdapterView<?>) row.getParent();
            // The position comes from the list's own mapping of the row; performItemClick hands
            // that position and its id to the item listener.
            final int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            return;
        }
        throw new AssertionError("nothing to tap in " + row);
    }

    /** Shown, sized, enabled, labelled and (partly at least) inside the window, as a finger needs it. */
    private static void assertTappable(View view) {
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " is disabled", view.isEnabled());
        assertTrue(view + " is outside the window", view.getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(view + " carries no label or image", labelled(view));
        final int[] at = new int[2];
        view.getLocationInWindow(at);
        // Probes the centre in window coordinates: a 100×40 view at (20, 300) is probed at (70,
        // 320).
        final View over = over(view, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        assertTrue(view + " is covered by " + over, over == null);
    }

    /**
     * A view that draws something over the point (window coordinates) in the view's window: one that
     * its parents draw after it (later among their children, or raised above it), or null.
     */
    private static View over(View view, int x, int y) {
        // Climbs from the view to the root. At each level, siblings that draw later are checked
        // for something drawn at the point. A sibling at equal Z counts only when it comes later
        // in child order, so the view itself, at i == index, never counts.
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            final ViewGroup parent = (ViewGroup) child.getParent();
            final int index = parent.indexOfChild(child);
            for (int i = 0; i < parent.getChildCount(); i++) {
                final View sibling = parent.getChildAt(i);
                final boolean after = sibling.getZ() > child.getZ() || sibling.getZ() == child.getZ() && i > index;
                final View drawn = after ? drawnAt(sibling, x, y) : null;
                if (drawn != null) return drawn;
            }
        }
        return null;
    }

    /** The view under root that draws at the point (a background, a text or an image), or null. */
    private static View drawnAt(View root, int x, int y) {
        final android.graphics.Rect shown = new android.graphics.Rect();
        // Views that are not visible, fully transparent or off screen, or whose visible area
        // misses the point, draw nothing there.
        if (root.getVisibility() != View.VISIBLE || root.getAlpha() == 0 || !root.getGlobalVisibleRect(shown)
                || !shown.contains(x, y)) return null;
        if (root instanceof ViewGroup) {
            // Children are tried last-drawn first, so the topmost one drawing at the point is
            // returned.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                final View drawn = drawnAt(((ViewGroup) root).getChildAt(i), x, y);
                if (drawn != null) return drawn;
            }
        }
        // Only a visible background, non-empty text or an image counts as drawing, so an empty
        // transparent container over the view does not cover it.
        final boolean draws = root.getBackground() != null && root.getBackground().getAlpha() != 0
                || root instanceof TextView && ((TextView) root).getText().length() > 0
                || root instanceof ImageView && ((ImageView) root).getDrawable() != null;
        return draws ? root : null;
    }

    /** A text, a content description or an image that the view, or a shown view in it, carries. */
    private static boolean labelled(View view) {
        // A view that is not shown or has no size carries nothing, and its children are not
        // searched.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) return true;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || java.util.Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(d -> d != null))) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) return true;
        if (view instanceof SwitchCompat && ((SwitchCompat) view).getThumbDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (labelled(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Any click listener at this view or below it; unlike tap()'s own check, a CompoundButton
     * without a listener does not count here.
     */
    private static boolean clickable(View view) {
        if (view.hasOnClickListeners()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickable(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Every view of the type under root. */
    public static <V extends View> java.util.List<V> findAll(View root, Class<V> type) {
        final java.util.List<V> found = new java.util.ArrayList<>();
        // The root is included if it matches, then every descendant depth first; matches nested
        // inside other matches are all kept.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /**
     * Runs the main looper until the condition holds (requests, the sync and the grid run on their own
     * threads), for at most two minutes, and asserts it. The looper's clock keeps pace with real time:
     * the app's delayed work (a retry, the next sync pass, a timeout) falls due as on a phone.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Deadline two minutes ahead, in nanoseconds.
        final long end = System.nanoTime() + 120_000_000_000L;
        boolean held;
        // Each turn moves the main looper's clock by the real time since the previous turn, so a
        // 10 ms sleep lets about 10 ms of posted delays fall due. held keeps the last check, so
        // the assertion reuses it instead of evaluating the condition again.
        for (long last = System.nanoTime(), now; !(held = condition.getAsBoolean()) && (now = System.nanoTime()) < end; last = now) {
            ShadowLooper.idleMainLooper(now - last, TimeUnit.NANOSECONDS);
            Thread.sleep(10);
        }
        assertTrue("the awaited condition did not hold", held);
    }

    public void close() throws Exception {
        AndroidHost.stop();
        // CurrentUser is static state that the constructor loads; it is reset so the next test
        // loads its own.
        CurrentUser.reset();
        device.close();
    }
}
