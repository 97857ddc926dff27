package com.elmera.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.elmera.android.R;
import com.elmera.app.sync.SyncManagerService;
import com.elmera.app.ui.main.photos.PhotoOptionsDialog;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.widgets.recycler.PhotoGrid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.gallery.list.GalleryItem;
import app.gallery.list.PhotoGridAdapter;
import app.gallery.list.PhotoGroup;
import app.permission.PermissionChecker;
import testing.PhoneOnDevice;

/**
 * Job 14: the app started from its launcher on a phone set up with a device opens MainActivity,
 * which syncs the device's photos through the sync service and lists them in the timeline, by day
 * and, from the photo options, by month.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    private PhoneOnDevice phone;
    private Application app;
    private ActivityController<MainActivity> main;
    /** Android holds a bound service; so does the test (its message handler keeps only a weak reference). */
    private SyncManagerService sync;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        phone = new PhoneOnDevice();
        phone.preferences.setSetupCompleted(true);
        // a first-generation device (plain http on its local address) on the firmware it must have
        phone.preferences.setFirmwareVersion(7000);
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        // What Android runs at process start from the manifest (WorkManager, the process lifecycle).
        Robolectric.setupContentProvider(InitializationProvider.class);
        // What Android does when the app binds its sync service: the service is created and bound.
        sync = Robolectric.buildService(SyncManagerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SyncManagerService.class), sync.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        if (main != null) main.pause().stop().destroy();
        // In the background the app tells the sync service to stop (ProcessLifecycleOwner waits 700 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.close();
    }

    /**
     * Starts the app from its launcher intent as Android would, follows the launcher screen to the
     * screen it opens (finishing itself) and returns that screen.
     */
    MainActivity launch() throws Exception {
        final Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        final Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        final ActivityController<? extends Activity> splash = Robolectric.buildActivity(type, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        final Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.pause().stop().destroy();
        return main.get();
    }

    /** Runs the main looper until the condition holds (the sync and the grid work on their own threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static <V extends View> V find(View root, Class<V> type) {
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

    @Test
    public void theDevicesPhotosAreListedByDayAndByMonth() throws Exception {
        final int beach = phone.server.addPhoto(phone.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        final int dune = phone.server.addPhoto(phone.userId, "dune.jpg", new byte[]{2}, 1_700_000_100L);
        final int snow = phone.server.addPhoto(phone.userId, "snow.jpg", new byte[]{3}, 1_690_000_000L);

        final MainActivity activity = launch();
        final PhotoView photos = find(activity.getWindow().getDecorView(), PhotoView.class);
        final PhotoGrid grid = photos.getPhotoGrid();
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);

        // by day, newest first: a header, then the day's photos
        assertTrue(photos.isShown());
        final PhotoGridAdapter daily = (PhotoGridAdapter) grid.getAdapter();
        final List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < daily.getItemCount(); i++) {
            final GalleryItem item = daily.getItem(i);
            rows.add(item.isContentMissing() ? -1 : item.getContent().getId());
        }
        assertEquals(List.of(-1, dune, beach, -1, snow), rows);

        // the photo options switch the grid to months
        photos.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final DialogFragment options = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PhotoOptionsDialog.TAG);
        ((ViewGroup) options.requireView()).getChildAt(8).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        final RecyclerView.Adapter<?> monthly = grid.getAdapter();
        assertSame(grid.getMonthlyAdapter(), monthly);
        final List<PhotoGroup> months = grid.getMonthlyAdapter().getItems();
        assertEquals(2, months.size());
        assertEquals(2023, months.get(0).getIndex());
        assertEquals(10, months.get(0).getKind()); // taken_month counts from 0: November
        assertEquals(2, months.get(0).getItems().size());
        assertEquals(6, months.get(1).getKind());
        assertEquals(snow, months.get(1).getItems().get(0).getId());
    }
}
