package com.elmera.app.ui.slideshow;

import static org.junit.Assert.assertTrue;
import static testing.MainScreen.await;
import static testing.MainScreen.find;
import static testing.AppOnPhone.idle;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.photos.PhotoOptionsDialog;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppOnPhone;
import testing.MainScreen;

/**
 * Job 21: on a second-generation device (https), the photo options offer the timeline's photos as a
 * slideshow on the TV; its screen starts it on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    private AppOnPhone app;

    @Before
    public void setUp() throws Exception {
        app = new AppOnPhone();
        app.phone.preferences.setDeviceVersion(2);
    }

    @After
    public void tearDown() throws Exception {
        app.close();
    }

    @Test
    public void theTimelinesPhotosPlayOnTheTv() throws Exception {
        app.phone.server.addPhoto(app.phone.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        app.phone.server.addPhoto(app.phone.userId, "dune.jpg", new byte[]{2}, 1_700_000_100L);
        final MainActivity main = app.launch();
        final PhotoView photos = find(main.getWindow().getDecorView(), PhotoView.class);
        final PhotoGrid grid = photos.getPhotoGrid();
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);

        MainScreen.tap(photos.findViewById(R.id.menu_button));
        idle();
        final DialogFragment options = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PhotoOptionsDialog.TAG);
        MainScreen.tap(((ViewGroup) options.requireView()).getChildAt(1)); // the slideshow row
        idle();
        final SlideshowActivity slideshow = MainScreen.open(main, SlideshowActivity.class);
        MainScreen.tap(find(slideshow.getWindow().getDecorView(), FloatingActionButton.class)); // play

        // the screen turns active only on the device's answer to POST tv/slideshow
        await(() -> slideshow.viewModel.getActive().get());
        assertTrue(slideshow.viewModel.getPlaying().get());
    }
}
