package com.elmera.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static testing.MainScreen.await;
import static testing.AppOnPhone.binding;
import static testing.MainScreen.find;
import static testing.AppOnPhone.idle;
import static testing.AppOnPhone.withText;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.elmera.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MediaControlsBinding;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * Job 16: a photo tapped in the timeline opens in the gallery; its favourite and delete buttons
 * reach the device.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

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
    public void theTappedPhotoOpensAndItsFavouriteAndDeleteReachTheDevice() throws Exception {
        final int userId = app.phone.userId;
        app.phone.server.addPhoto(userId, "dune.jpg", new byte[]{2}, 1_700_000_100L);
        final int beach = app.phone.server.addPhoto(userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);

        final GalleryActivity gallery = app.openInGallery(2);
        final ViewPager pager = find(gallery.getWindow().getDecorView(), ViewPager.class);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(beach, gallery.getViewMode());

        final MediaControlsBinding toolbar = binding(gallery.getWindow().getDecorView(), MediaControlsBinding.class);
        MainScreen.tap(toolbar.nextButton);
        await(() -> app.phone.server.getRow("Fave", 1) != null);
        assertEquals(beach, app.phone.server.getRow("Fave", 1).get("content_id").getAsInt());

        MainScreen.tap(toolbar.previousButton);
        idle();
        final DialogFragment confirm = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("delete_content");
        assertNotNull(confirm);
        MainScreen.tap(withText(confirm.requireView(), gallery.getString(R.string.generic_delete)));
        await(() -> !app.phone.server.getRow("Content", beach).get("deleted_at").isJsonNull());
        // the deleted photo leaves the gallery
        await(() -> pager.getAdapter().getCount() == 1);
        assertNotEquals(beach, gallery.getViewMode());
    }
}
