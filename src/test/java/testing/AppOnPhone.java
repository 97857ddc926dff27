package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.permission.PermissionChecker;

/**
 * The app on a phone set up with the server stand-in, started as Android starts it: the manifest's
 * providers, the launcher activity, the screen it opens, and the sync service the app binds.
 */
public final class AppOnPhone {
    public final PhoneOnDevice phone;
    public final Application app = RuntimeEnvironment.getApplication();

    public AppOnPhone() throws Exception {
        phone = new PhoneOnDevice();
        phone.preferences.setSetupCompleted(true);
        // a first-generation device (plain http on its local address) on the firmware it must have
        phone.preferences.setFirmwareVersion(7000);
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        // a new process: its workers run in this application, not in an earlier test's
        AndroidHost.newWorkManager();
        AndroidHost.start(app);
    }

    /** Starts the launcher activity, follows it to the screen it opens (it finishes) and returns that. */
    public MainActivity launch() throws Exception {
        final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        final Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        final ActivityController<? extends Activity> splash = Robolectric.buildActivity(type, launcher).setup();
        idle();
        final Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        final MainActivity main = open(MainActivity.class, next);
        splash.pause().stop().destroy();
        return main;
    }

    /** Opens the screen another one started: the next activity it started must be of this type. */
    public <A extends Activity> A follow(Activity from, Class<A> type) {
        final Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        try {
            return type.cast(AndroidHost.launch(intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (requests, the sync and the grid run on their own
     * threads), for at most a minute of real time.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 60_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The data binding of this type bound to a view under root (an included layout's). */
    public static <B extends ViewDataBinding> B binding(View root, Class<B> type) {
        final ViewDataBinding bound = DataBindingUtil.getBinding(root);
        if (type.isInstance(bound)) return type.cast(bound);
        if (root instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                final B found = binding(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view with this text (a button of a dialog, a row of a sheet). */
    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && root.isShown() && text.toString().contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                final View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The app goes to the background (its sync service is told to stop) and the device stops. */
    public void close() throws Exception {
        AndroidHost.stop();
        // The next test is a new process with a Realm of its own.
        phone.server.shutdown();
    }
}
