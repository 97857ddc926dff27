/*
 * Drives the whole app in one test. The constructor sets up a PhoneOnDevice, marks setup done and
 * storage granted, drops any WorkManager left by an earlier test and starts AndroidHost. launch()
 * and openInGallery() then go from the launcher activity to the main screen and on into the
 * gallery with MainScreen's open, tap and await. The static helpers search an activity's view tree
 * for bindings and texts. close() ends AndroidHost's static state and the server before the next
 * test.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;

import com.elmera.app.ui.gallery.GalleryActivity;
import com.elmera.app.ui.gallery.GalleryContentOptionsDialog;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.widgets.recycler.PhotoGrid;

import org.robolectric.RuntimeEnvironment;

import app.databinding.MainPagerBinding;
import app.permission.PermissionChecker;

/**
 * The app on a phone set up with the server stand-in, started as Android starts it: the manifest's
 * providers, the launcher activity, the screen it opens, and the sync service the app binds.
 */
public final class AppOnPhone {
    /**
     * Holds the preferences and server the app is set up against; close() shuts its server down.
     */
    public final PhoneOnDevice phone;
    /**
     * The application Robolectric created for this test, which AndroidHost starts and every launch
     * uses.
     */
    public final Application app = RuntimeEnvironment.getApplication();

    public AppOnPhone() throws Exception {
        phone = new PhoneOnDevice();
        phone.preferences.setSetupCompleted(true);
        // a first-generation device (plain http on its local address) on the firmware it must have
        phone.preferences.setFirmwareVersion(7000);
        // Granted before AndroidHost.start binds the services.
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        // a new process: its workers run in this application, not in an earlier test's
        AndroidHost.newWorkManager();
        AndroidHost.start(app);
    }

    /** Starts the launcher activity, follows it to the screen it opens (it finishes) and returns that. */
    public MainActivity launch() throws Exception {
        // The package manager resolves the manifest's launcher activity; it must finish itself on
        // launch or the assertion fails.
        final Activity splash = AndroidHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash.isFinishing());
        // open() checks that the splash started MainActivity last and launches it on top;
        // destroyFinished then removes the finished splash, leaving MainActivity on top and
        // resumed.
        final MainActivity main = MainScreen.open(splash, MainActivity.class);
        AndroidHost.destroyFinished();
        return main;
    }

    /** Launches the app and opens the timeline's item at this position (0 is the day's header) in the gallery. */
    public GalleryActivity openInGallery(int position) throws Exception {
        final MainActivity main = launch();
        // The grid is the first PhotoView under the main window; await polls until the adapter has
        // bound a holder at that position, and the tap then goes to that item's view.
        final PhotoGrid grid = MainScreen.find(main.getWindow().getDecorView(), PhotoView.class).getPhotoGrid();
        MainScreen.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        MainScreen.tap(grid.findViewHolderForAdapterPosition(position).itemView);
        // The tap must have started the gallery as the last started activity; open() launches it
        // over the main screen, which is then paused.
        return MainScreen.open(main, GalleryActivity.class);
    }

    /** Opens the open photo's information sheet as a user does: its options, then "More info". */
    public static void showInformation(GalleryActivity gallery) {
        // menuButton comes from the pager binding anywhere under the gallery window; idling lets
        // the options dialog be added before its fragment is looked up by tag.
        MainScreen.tap(binding(gallery.getWindow().getDecorView(), MainPagerBinding.class).menuButton);
        idle();
        final DialogFragment options = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag(GalleryContentOptionsDialog.TAG);
        // The match is the label, so the tap goes to its parent, the row that takes the click.
        MainScreen.tap((View) withText(options.requireView(), gallery.getString(R.string.generic_more_info)).getParent());
        idle();
    }

    /**
     * Runs every task due now on the main looper, without moving its clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data binding of this type bound to a view under root (an included layout's). */
    public static <B extends ViewDataBinding> B binding(View root, Class<B> type) {
        // getBinding finds only a binding rooted at this exact view; otherwise the children are
        // searched depth first and the first match is returned, or null when none matches.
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
        // The text must match character for character, and only shown text views count, so a
        // hidden copy on another page is skipped; children are searched depth first, in order.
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
        // The app's screens, sync and services end before the server is shut down.
        AndroidHost.stop();
        // The next test is a new process with a Realm of its own.
        phone.server.shutdown();
    }
}
