/*
 * Drives the slideshow screen against the test server, with the device version set to 2 before any
 * screen is created. The shared play() helper seeds two photos, launches the main screen and taps
 * the slideshow row of the photo options. It then waits for a sync pass and for the screen to turn
 * active after play, and both tests start from that state. One test stops the slideshow and
 * expects the screen to finish inactive. The other ends it through the API behind the app's back
 * and expects pause to show the error dialog.
 */
package com.elmera.app.ui.slideshow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.MainScreen.await;
import static testing.MainScreen.find;
import static testing.AppOnPhone.idle;
import static testing.AppOnPhone.withText;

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
 * On a second-generation device (https), the photo options offer the timeline's photos as a
 * slideshow on the TV; its screen starts it on the device and stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    private AppOnPhone app;

    @Before
    public void setUp() throws Exception {
        app = new AppOnPhone();
        // Set in setUp, before any screen is launched, so the main screen and the slideshow screen
        // both start with device version 2.
        app.phone.preferences.setDeviceVersion(2);
    }

    @After
    public void tearDown() throws Exception {
        app.close();
    }

    /** The timeline's slideshow screen, from the photo options, with play tapped. */
    private SlideshowActivity play() throws Exception {
        app.phone.server.addPhoto(app.phone.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        app.phone.server.addPhoto(app.phone.userId, "dune.jpg", new byte[]{2}, 1_700_000_100L);
        final MainActivity main = app.launch();
        final PhotoView photos = find(main.getWindow().getDecorView(), PhotoView.class);
        final PhotoGrid grid = photos.getPhotoGrid();
        // The grid is awaited at three items for two photos, so the adapter holds one item beyond
        // the photos; this count must change if photos are added above.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);

        MainScreen.tap(photos.findViewById(R.id.menu_button));
        idle();
        final DialogFragment options = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PhotoOptionsDialog.TAG);
        // The row is picked by child position, so reordering the options dialog's rows would tap a
        // different option.
        MainScreen.tap(((ViewGroup) options.requireView()).getChildAt(1)); // the slideshow row
        idle();
        final SlideshowActivity slideshow = MainScreen.open(main, SlideshowActivity.class);
        // the screen counts the timeline's two photos, also after a sync pass has messaged the app's screens
        app.phone.server.addAlbum(app.phone.userId, "Trip");
        // The pass counts as done once the phone's stored local transaction has reached the
        // server's latest id; >= also accepts a phone that has moved past it.
        await(() -> app.phone.preferences.getLastLocalTransaction() >= app.phone.server.getLastTransactionId());
        idle();
        // The title is formatted with 2 and the counter reads 0/2, so after the pass the screen
        // still counts only the two photos.
        assertNotNull(withText(slideshow.getWindow().getDecorView(), slideshow.getString(R.string.slideshow_title, 2)));
        assertNotNull(withText(slideshow.getWindow().getDecorView(), "0/2"));
        MainScreen.tap(find(slideshow.getWindow().getDecorView(), FloatingActionButton.class)); // play

        // the screen turns active only on the device's answer to POST tv/slideshow
        await(() -> slideshow.viewModel.getActive().get());
        return slideshow;
    }

    @Test
    public void theTimelinesPhotosPlayOnTheTvUntilStopped() throws Exception {
        final SlideshowActivity slideshow = play();
        assertTrue(slideshow.viewModel.getPlaying().get());

        // stop ends it on the TV (DELETE tv/slideshow) and closes the screen
        MainScreen.tap(withText(slideshow.getWindow().getDecorView(), slideshow.getString(R.string.slideshow_stop)));
        // await polls isFinishing, so the assertion below runs only once the screen has begun to
        // close.
        await(slideshow::isFinishing);
        assertFalse(slideshow.viewModel.getActive().get());
    }

    /** Pause on a slideshow the TV no longer runs: the device refuses (409) and the screen says so. */
    @Test
    public void pausingASlideshowThatEndedShowsTheDevicesRefusal() throws Exception {
        final SlideshowActivity slideshow = play();
        // another phone ends it on the TV
        app.phone.api.getAddressStore().getApi().stopSlideshow().blockingAwait();

        MainScreen.tap(find(slideshow.getWindow().getDecorView(), FloatingActionButton.class)); // pause
        // The refusal appears as a fragment tagged generic_error; the test only checks that such a
        // fragment shows up.
        await(() -> slideshow.getSupportFragmentManager().findFragmentByTag("generic_error") != null);
    }
}
