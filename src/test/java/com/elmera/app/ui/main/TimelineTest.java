/*
 * Tests the timeline that MainActivity shows after it syncs the device's photos. The photos are
 * put on the fake server and the app is launched, and the PhotoGrid's adapter is polled until its
 * item count covers the photos and the day headers. The photo options dialog, reached through
 * photoOptions, is driven by child position. Row 0 starts selection mode and row 4 switches the
 * grid to months. Other tests cover the empty-library notice, a grid count posted after the screen
 * closes, and a tag swapped on two picked photos, which deviceTags reads back from the server's
 * TagContent rows.
 */
package com.elmera.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.MainScreen.await;
import static testing.MainScreen.find;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppOnPhone.idle;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.ui.contents.edit.ContentsEditActivity;
import com.elmera.app.ui.contents.edit.tag.ContentsEditTagActivity;
import com.elmera.app.ui.main.photos.PhotoOptionsDialog;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.ui.upload.folder.UploadFolderActivity;
import com.elmera.app.widgets.MonthlyItemView;
import com.elmera.app.widgets.recycler.PhotoGrid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LayoutContentInfoBinding;
import app.databinding.ContentsEditBinding;
import app.databinding.MainMenuBinding;
import app.gallery.list.GalleryItem;
import app.gallery.list.PhotoGridAdapter;
import app.gallery.list.PhotoGroup;
import com.elmera.commons.database.model.Content;
import com.google.gson.JsonObject;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * The app started from its launcher on a phone set up with a device opens MainActivity,
 * which syncs the device's photos through the sync service and lists them in the timeline, by day
 * and, from the photo options, by month.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    private AppOnPhone app;

    @Before
    public void setUp() throws Exception {
        app = new AppOnPhone();
    }

    @After
    public void tearDown() throws Exception {
        app.close();
    }

    @Test
    public void theDevicesPhotosAreListedByDayAndByMonth() throws Exception {
        final int userId = app.phone.userId;
        final int beach = app.phone.server.addPhoto(userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        final int dune = app.phone.server.addPhoto(userId, "dune.jpg", new byte[]{2}, 1_700_000_100L);
        // Three photos, two of them on one day and snow on another, which gives two day headers in
        // the daily grid.
        final int snow = app.phone.server.addPhoto(userId, "snow.jpg", new byte[]{3}, 1_690_000_000L);

        final MainActivity main = app.launch();
        final PhotoView photos = find(main.getWindow().getDecorView(), PhotoView.class);
        final PhotoGrid grid = photos.getPhotoGrid();
        // Five items are three photos plus two day headers; waiting for that count means the sync
        // has finished.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);

        // by day, newest first: a header, then the day's photos
        assertTrue(photos.isShown());
        final PhotoGridAdapter daily = (PhotoGridAdapter) grid.getAdapter();
        final List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < daily.getItemCount(); i++) {
            final GalleryItem item = daily.getItem(i);
            // Header rows carry no content, so they are written as -1, giving a list that shows
            // headers and photos in order.
            rows.add(item.isContentMissing() ? -1 : item.getContent().getId());
        }
        // Newest first: dune's later taken_at puts it before beach, each day is headed by -1, and
        // snow's day comes last.
        assertEquals(List.of(-1, dune, beach, -1, snow), rows);

        // the toolbar's selection row (cancel and count) shows only in the selection mode that the
        // photo options' select row starts, until its cancel
        final View selectionRow = (View) photos.findViewById(R.id.selection_title).getParent();
        assertFalse(selectionRow.isShown());
        MainScreen.tap(((ViewGroup) photoOptions(main, photos).requireView()).getChildAt(0)); // the select row
        idle();
        assertTrue(selectionRow.isShown());
        // there select all reads "Select all", and after the cancel the title reads "Photos" again
        final ArrayList<View> selectAll = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches by content description, so the next line
        // also checks the shown text.
        photos.findViewsWithText(selectAll, "Select all", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("Select all", ((TextView) selectAll.get(0)).getText().toString());
        MainScreen.tap(photos.findViewById(R.id.cancel_selection_button));
        idle();
        assertFalse(selectionRow.isShown());
        assertEquals("Photos", ((TextView) photos.findViewById(R.id.title)).getText().toString());

        // the photo options switch the grid to months
        MainScreen.tap(((ViewGroup) photoOptions(main, photos).requireView()).getChildAt(4)); // the months row
        idle();

        // Switching to months replaces the grid's adapter with its monthly one instead of changing
        // the daily one.
        assertSame(grid.getMonthlyAdapter(), grid.getAdapter());
        final List<PhotoGroup> months = grid.getMonthlyAdapter().getItems();
        // Two months: the first holds dune and beach, the second holds only snow.
        assertEquals(2, months.size());
        assertEquals(2023, months.get(0).getYear());
        assertEquals(10, months.get(0).getMonth()); // taken_month counts from 0: November
        assertEquals(2, months.get(0).getItems().size());
        assertEquals(6, months.get(1).getMonth());
        assertEquals(snow, months.get(1).getItems().get(0).getId());
    }

    /**
     * A month of 19 photos shows 18 cells; the last is blurred and counts itself and the one
     * behind it: "+ 2".
     */
    @Test
    public void aFullMonthCountsThePhotosBehindItsLastCell() throws Exception {
        // Nineteen photos one second apart, all counted in one month, and as the item count below
        // shows, in one day group.
        for (int i = 0; i < 19; i++) {
            app.phone.server.addPhoto(app.phone.userId, i + ".jpg", new byte[]{(byte) i}, 1_700_000_000L + i);
        }
        final MainActivity main = app.launch();
        final PhotoView photos = find(main.getWindow().getDecorView(), PhotoView.class);
        final PhotoGrid grid = photos.getPhotoGrid();
        // Twenty items: nineteen photos plus one day header.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 20);
        MainScreen.tap(((ViewGroup) photoOptions(main, photos).requireView()).getChildAt(4)); // the months row
        idle();

        final List<String> texts = new ArrayList<>();
        // A Canvas that only records drawText shows which text the monthly view draws. Only the
        // overlay text is drawn, so the list holds exactly one string.
        find(grid, MonthlyItemView.class).draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // Eighteen cells for nineteen photos: seventeen plain cells, and the eighteenth counts
        // itself and the nineteenth, 19 minus 17, giving "+ 2".
        assertEquals(List.of("+ 2"), texts);
    }

    /** The photo options, opened from the toolbar. */
    private static DialogFragment photoOptions(MainActivity main, PhotoView photos) {
        // Each call taps the toolbar's menu button again, so it opens a fresh options dialog,
        // which is then found by its tag.
        MainScreen.tap(photos.findViewById(R.id.menu_button));
        idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(PhotoOptionsDialog.TAG);
    }

    /**
     * An empty library: the grid gives way to the count ("No items"), the USB drive notice and its
     * upload button behind it, which opens the upload's folders; once a photo arrives, the grid
     * covers them again.
     */
    @Test
    public void anEmptyLibraryShowsItsNoticeUntilAPhotoArrives() throws Exception {
        final MainActivity main = app.launch();
        final PhotoView photos = find(main.getWindow().getDecorView(), PhotoView.class);
        // With no photos the count text shows "No items" and the grid is hidden, with the USB
        // drive notice behind it.
        await(() -> AppOnPhone.withText(photos, main.getString(R.string.generic_no_items)) != null);
        assertFalse(photos.getPhotoGrid().isShown());
        assertNotNull(AppOnPhone.withText(photos, main.getString(R.string.generic_usb_drive_required_title)));
        // The upload button is awaited separately because it can appear after the notice.
        await(() -> AppOnPhone.withText(photos, main.getString(R.string.upload)) != null);
        // the notice's upload button does what the toolbar's upload icon does: the folders to upload from
        MainScreen.tap(AppOnPhone.withText(photos, main.getString(R.string.upload)));
        // Opening UploadFolderActivity from main confirms where the notice's upload button leads.
        MainScreen.open(main, UploadFolderActivity.class);

        app.phone.server.addPhoto(app.phone.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        // Two children: the new photo's day header and the photo, with the grid shown over the
        // notice again.
        await(() -> photos.getPhotoGrid().isShown() && photos.getPhotoGrid().getChildCount() == 2);
    }

    /**
     * A photo arrives, the grid's worker counts again and posts the count to the main
     * thread, and the user closes the main screen before it runs: the closed grid has let go of
     * its listener by then.
     */
    @Test
    public void closingTheMainScreenWhileTheGridCountsThrowsNothing() throws Exception {
        app.phone.server.addPhoto(app.phone.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        final MainActivity main = app.launch();
        final PhotoGrid grid = find(main.getWindow().getDecorView(), PhotoView.class).getPhotoGrid();
        // Two items, one header and one photo, then idle() so nothing from the first load is still
        // queued.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        idle();

        // The row is written straight into the local store, so the grid's worker counts again
        // without any sync from the server.
        MainScreen.store(Content.class, "[{\"id\":99,\"user_id\":" + app.phone.userId
                + ",\"visible\":true,\"taken_at\":1700000100}]");
        // Waits up to ten seconds for the worker to post to the main looper, which then stops
        // being idle; the post must be queued before the screen closes.
        for (long end = System.nanoTime() + 10_000_000_000L; shadowOf(Looper.getMainLooper()).isIdle() && System.nanoTime() < end; ) {
            Thread.sleep(5);
        }
        // what reaches the main thread's handler would end the app on a phone
        final List<Throwable> crashes = new ArrayList<>();
        // Any throwable from the queued post lands in crashes instead of failing the thread, and
        // the old handler is restored in the finally block.
        final Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Back closes the main screen, destroyFinished destroys it, and only then does idle()
            // run the queued count.
            main.onBackPressed();
            AndroidHost.destroyFinished();
            idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(main.isDestroyed());
        // An empty crashes list means the grid no longer reacted to the count once closed.
        assertEquals(List.of(), crashes);
    }

    /**
     * Two photos picked in the timeline and edited together get a tag, then that tag swapped for
     * another in the tag editor; once the edit screen shows the new tag, it is each photo's only tag on the device.
     */
    @Test
    public void aTagSwappedOnTwoPickedPhotosIsSwappedOnTheDevice() throws Exception {
        final int beach = app.phone.server.addPhoto(app.phone.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        final int dune = app.phone.server.addPhoto(app.phone.userId, "dune.jpg", new byte[]{2}, 1_700_000_100L);
        final MainActivity main = app.launch();
        final PhotoView photos = find(main.getWindow().getDecorView(), PhotoView.class);
        final PhotoGrid grid = photos.getPhotoGrid();
        // Waiting for position 2 ensures both photo rows after the header exist before selection
        // starts.
        await(() -> grid.findViewHolderForAdapterPosition(2) != null);
        MainScreen.tap(((ViewGroup) photoOptions(main, photos).requireView()).getChildAt(0)); // the select row
        idle();
        // Positions 1 and 2 are the two photos after the day header, so both are picked.
        MainScreen.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        MainScreen.tap(grid.findViewHolderForAdapterPosition(2).itemView);
        idle();
        MainScreen.tap(AppOnPhone.binding(photos, MainMenuBinding.class).profileButton); // the selection's "Edit"
        final ContentsEditActivity edit = MainScreen.open(main, ContentsEditActivity.class);
        editTags(edit, null, "sea");
        // The second edit taps "sea" away and types "sand", so each photo ends with exactly one
        // tag.
        editTags(edit, "sea", "sand");
        assertEquals(List.of("sand"), deviceTags(beach));
        assertEquals(List.of("sand"), deviceTags(dune));
    }

    /** The tags row's editor: a tag tapped away (if any), one typed, saved; until the row shows the result. */
    private static void editTags(ContentsEditActivity edit, String removed, String added) throws Exception {
        final View row = AppOnPhone.binding(edit.getWindow().getDecorView(), ContentsEditBinding.class).contentTagsItem;
        MainScreen.tap(AppOnPhone.binding(row, LayoutContentInfoBinding.class).edit);
        // The tags row's edit button starts ContentsEditTagActivity for a result; its intent is
        // launched by hand.
        final ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        final ContentsEditTagActivity editor = AndroidHost.launch(request.intent);
        // Tapping an existing tag's text removes it before the new one is typed.
        if (removed != null) MainScreen.tap(AppOnPhone.withText(editor.getWindow().getDecorView(), removed));
        find(editor.getWindow().getDecorView(), EditText.class).setText(added);
        MainScreen.tap(editor.findViewById(R.id.save));
        // The editor's result goes back to the edit screen by hand, and the finished editor is
        // destroyed before the row is polled.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        AndroidHost.destroyFinished();
        // Waits until the row shows the added tag and, when one was removed, no longer shows it.
        await(() -> AppOnPhone.withText(row, added) != null && (removed == null || AppOnPhone.withText(row, removed) == null));
    }

    /** The names of the device's tags on a photo, in the order they were put on it. */
    private List<String> deviceTags(int photo) {
        final List<String> names = new ArrayList<>();
        // Scans TagContent ids 1 to 10 in order, skipping missing rows, so tags come back in link
        // order; links past 10 are never read.
        for (int link = 1; link <= 10; link++) {
            final JsonObject row = app.phone.server.getRow("TagContent", link);
            if (row != null && row.get("content_id").getAsInt() == photo) {
                // Each matching link's tag_id resolves to the server's Tag row, whose name is
                // collected.
                names.add(app.phone.server.getRow("Tag", row.get("tag_id").getAsInt()).get("name").getAsString());
            }
        }
        return names;
    }
}
