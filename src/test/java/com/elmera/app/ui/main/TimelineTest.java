package com.elmera.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.MainScreen.await;
import static testing.MainScreen.find;
import static testing.AppOnPhone.idle;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.ui.main.photos.PhotoOptionsDialog;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.widgets.recycler.PhotoGrid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gallery.list.GalleryItem;
import app.gallery.list.PhotoGridAdapter;
import app.gallery.list.PhotoGroup;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * Job 14: the app started from its launcher on a phone set up with a device opens MainActivity,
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
        final int snow = app.phone.server.addPhoto(userId, "snow.jpg", new byte[]{3}, 1_690_000_000L);

        final MainActivity main = app.launch();
        final PhotoView photos = find(main.getWindow().getDecorView(), PhotoView.class);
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
        MainScreen.tap(photos.findViewById(R.id.menu_button));
        idle();
        final DialogFragment options = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PhotoOptionsDialog.TAG);
        MainScreen.tap(((ViewGroup) options.requireView()).getChildAt(8));
        idle();

        assertSame(grid.getMonthlyAdapter(), grid.getAdapter());
        final List<PhotoGroup> months = grid.getMonthlyAdapter().getItems();
        assertEquals(2, months.size());
        assertEquals(2023, months.get(0).getIndex());
        assertEquals(10, months.get(0).getKind()); // taken_month counts from 0: November
        assertEquals(2, months.get(0).getItems().size());
        assertEquals(6, months.get(1).getKind());
        assertEquals(snow, months.get(1).getItems().get(0).getId());
    }
}
