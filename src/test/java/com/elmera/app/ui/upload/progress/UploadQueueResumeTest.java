/*
 * Tests the upload status screen on a phone built by ManualUploadFromMainTest.uploadingPhone, and
 * reuses its runUploadService and uploadedAs helpers. status() opens the screen from the settings
 * tab by matching the uploads label and tapping its row. statusOfFailedUploads() then writes one
 * failed ContentUpload per photo of album 10 through the screen's own repository, on a separate
 * thread. The tests check that failed uploads are listed and emptied after a reconnect, that the
 * auto-upload panel selects folders and uploads one, and that cancelling a failed upload removes
 * it. Where the app waits on the clock, each poll moves the main looper forward by a second.
 */
package com.elmera.app.ui.upload.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SyncStatusBindingBase;
import app.upload.data.ContentUpload;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.settings.SettingsView;
import com.elmera.app.ui.upload.ManualUploadFromMainTest;
import com.elmera.app.upload.auto.AutoUploadService;
import com.elmera.commons.model.storage.local.GalleryMedia;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.awt.Color;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import testing.AndroidHost;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * The status screen, opened from the settings tab, lists the uploads that failed; the resume
 * worker (run by WorkManager when the device connects) puts them back in the queue, UploadService
 * uploads them, and the list empties.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadQueueResumeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainScreen screen;

    @Before
    public void setUp() throws Exception {
        screen = ManualUploadFromMainTest.uploadingPhone();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    /** The status screen from the settings tab's uploads row. */
    private UploadStatusActivity status() throws Exception {
        final MainActivity main = screen.launch();
        MainScreen.tap(main.findViewById(com.elmera.android.R.id.navigation_settings));
        // Runs the tab switch's pending main-thread work, so the settings view exists before it is
        // searched.
        ShadowLooper.idleMainLooper();
        final SettingsView settings = MainScreen.find(main.getWindow().getDecorView(), SettingsView.class);
        // The row is matched by its visible label's text, and the label's parent is tapped, so the
        // whole row receives the click.
        for (TextView label : MainScreen.findAll(settings, TextView.class)) {
            if (label.isShown() && app.getString(com.elmera.android.R.string.settings_upload_status).contentEquals(label.getText())) {
                MainScreen.tap((View) label.getParent());
            }
        }
        return screen.open(main, UploadStatusActivity.class);
    }

    /** The status screen, listing an earlier run's uploads that failed (status 4). */
    private UploadStatusActivity statusOfFailedUploads() throws Exception {
        final UploadStatusActivity status = status();
        final List<ContentUpload> failed = new ArrayList<>();
        // Every media item of album 10 becomes one upload with status 4.
        for (GalleryMedia item : new MediaStoreRepository(app).getAlbum(10, -1).getMedia()) {
            final ContentUpload upload = new ContentUpload(item);
            upload.setStatus(4);
            failed.add(upload);
        }
        // The insert runs off the test's thread, and join() waits for it, so the rows exist when
        // the method returns.
        final Thread insert = new Thread(() -> status.getContentUploadRepository().insertUploads(failed));
        insert.start();
        insert.join();
        return status;
    }

    @Test
    public void failedUploadsAreListedAndResumed() throws Exception {
        // The two colours match the two rows awaited below.
        screen.cameraPhotos(40, Color.RED, Color.BLUE);
        final UploadStatusActivity status = statusOfFailedUploads();
        final RecyclerView list = status.findViewById(com.elmera.android.R.id.recycler_view);
        MainScreen.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Home and back once the first sync pass has run: the connection kept, the queue is resumed.
        screen.awaitSync();
        while (shadowOf(app).getNextStartedService() != null) ;
        AndroidHost.home();
        AndroidHost.reopen();
        ManualUploadFromMainTest.runUploadService(app);
        // A pass the upload manager finds blocked is retried 5 s later on its own thread: the clock moves.
        MainScreen.await(() -> {
            // Each poll moves the main looper's clock by one second, so the 5 s retry fires within
            // about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return list.getAdapter().getItemCount() == 0
                    && status.getContentUploadRepository().countByStatus(new Integer[] {1, 2, 3, 4}) == 0;
        });
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, status.getContentUploadRepository().countByStatus(new Integer[] {1, 2, 3, 4}));
    }

    /** "Select more folders" of the auto-upload panel: the panel opens on the phone's folders. */
    private void selectMoreFolders(UploadStatusActivity status, View sheet) throws Exception {
        for (Button button : MainScreen.findAll(sheet, Button.class)) {
            if (app.getString(com.elmera.android.R.string.auto_upload_select_more_folders).contentEquals(button.getText())) {
                MainScreen.tap(button);
            }
        }
        // The tap starts an animation; the wait lasts until the sheet is fully expanded, and by
        // then the screen's title reads as the button does.
        MainScreen.await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(app.getString(com.elmera.android.R.string.auto_upload_select_more_folders), status.getTitle().toString());
    }

    /**
     * The auto-upload panel shows at the screen's foot when it opens: its switch turns automatic upload
     * on, "Select more folders" opens the panel on the phone's folders, and tapping one selects it;
     * closing the panel uploads the folder's photo to the device. With the upload's footer showing, the panel's mobile
     * data switch and "Select more folders" are there to tap, and so are, open, its switch and every
     * folder row (the last once scrolled to). What covers what depends on the size of the texts, which
     * the native graphics measure as a phone does.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void autoUploadPanelTurnsOnAndSelectsFolders() throws Exception {
        screen.cameraPhotos(40, Color.RED);
        // Adds media ids 2 to 4, each in its own Pictures/Album folder; together with the camera
        // photo's folder, the panel lists four folders.
        for (int i = 2; i <= 4; i++) {
            screen.media.add(app, i, "Pictures/Album" + i, 10 + i, "IMG_" + i + ".jpg", "image/jpeg", DeviceFixture.photo(40, 40, Color.BLUE));
        }
        final UploadStatusActivity status = status();
        final View sheet = status.findViewById(com.elmera.android.R.id.bottom_sheet);
        MainScreen.tap(status.findViewById(com.elmera.android.R.id.auto_upload));
        // Checked straight after the tap, with no wait, so the switch must store the setting at
        // once.
        assertTrue(screen.settings.isUserEnabled());

        selectMoreFolders(status, sheet);
        final RecyclerView folders = status.findViewById(com.elmera.android.R.id.second_recycler_view);
        MainScreen.await(() -> folders.getChildCount() == 4);
        // Selects the first folder row; the selected-count text should then read the plural for
        // one.
        MainScreen.tap(folders.getChildAt(0));
        final TextView selected = status.findViewById(com.elmera.android.R.id.auto_upload_folders_selected);
        MainScreen.await(() -> selected.getText().toString().equals(
                app.getResources().getQuantityString(com.elmera.android.R.plurals.auto_upload_selected_folders, 1, 1)));

        // The toolbar's close button closes the panel, which starts the automatic upload, run as Android runs it.
        MainScreen.tap(MainScreen.find(status.findViewById(com.elmera.android.R.id.toolbar), ImageButton.class));
        MainScreen.await(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // Created and started here, with the controller kept so the service can be destroyed once
        // the upload is done.
        final ServiceController<AutoUploadService> auto = Robolectric.buildService(AutoUploadService.class).create().startCommand(0, 1);
        ManualUploadFromMainTest.runUploadService(app);
        final View done = status.findViewById(com.elmera.android.R.id.upload_done_title);
        MainScreen.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Shown with no layout pending, so the done title has reached its final place before
            // the test goes on.
            return done.isShown() && !done.isLayoutRequested();
        });
        auto.destroy();
        // The photo with media id 1 has reached uploaded status.
        assertNotNull(ManualUploadFromMainTest.uploadedAs(1));

        // The mobile-data switch flips the stored setting: off here, then back on once the panel
        // is open again.
        MainScreen.tap(status.findViewById(com.elmera.android.R.id.upload_on_cellular));
        assertFalse(screen.settings.isCellularUpload());
        selectMoreFolders(status, sheet);
        MainScreen.tap(status.findViewById(com.elmera.android.R.id.upload_on_cellular));
        assertTrue(screen.settings.isCellularUpload());
        // Rows 1 to 3 are tapped in turn. Row 0 is already selected, so the expected count is i +
        // 1, and i = 2 expects three folders.
        for (int i = 1; i < 4; i++) {
            MainScreen.await(() -> folders.getChildCount() == 4 && !folders.isLayoutRequested());
            // The last row shows once the panel is scrolled to its end.
            if (i == 3) sheet.scrollBy(0, sheet.getHeight());
            MainScreen.tap(folders.getChildAt(i));
            // Copied to a final local so the lambda can read it while i changes.
            final int count = i + 1;
            MainScreen.await(() -> selected.getText().toString().equals(
                    app.getResources().getQuantityString(com.elmera.android.R.plurals.auto_upload_selected_folders, count, count)));
        }
    }

    /** A failed upload's row says so; "Cancel" in its menu takes it out of the queue and the list. */
    @Test
    public void cancelledUploadLeavesTheList() throws Exception {
        screen.cameraPhotos(40, Color.RED);
        final UploadStatusActivity status = statusOfFailedUploads();
        final RecyclerView list = status.findViewById(com.elmera.android.R.id.recycler_view);
        MainScreen.await(() -> list.getChildCount() == 1);
        final SyncStatusBindingBase row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(app.getString(com.elmera.android.R.string.upload_status_failed), row.statusText.getText().toString());

        MainScreen.tap(row.getRoot());
        // Tapping the row opens a popup menu; Robolectric's shadow returns the latest one, whose
        // single item is Cancel.
        final ListView menu = ShadowPopupMenu.getLatestPopupMenu().getMenuListView();
        MainScreen.await(() -> menu.getChildCount() == 1);
        MainScreen.tap(menu.getChildAt(0));

        MainScreen.await(() -> list.getAdapter().getItemCount() == 0);
        // Cancel removes the upload from the repository, not only from the list.
        assertEquals(0, status.getContentUploadRepository().countByStatus(new Integer[] {1, 2, 3, 4}));
    }
}
