/*
 * Checks that the open photo is shown on the TV over HDMI from the gallery's options. The test
 * opens the options dialog and its show-on-TV row, then taps the HDMI item in DisplayOnTvDialog.
 * It waits for the gallery model's isTvMode flag, which the comment in the code ties to the
 * device's answer. Each dialog is looked up by its tag after idle() has let the tap's fragment
 * transaction run.
 */
package com.elmera.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static testing.MainScreen.await;
import static testing.AppOnPhone.binding;
import static testing.AppOnPhone.idle;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.DisplayOnTvDialogBindingBase;
import app.databinding.GridItemsBinding;
import app.databinding.MainPagerBinding;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * The photo open in the gallery is shown on the TV from the gallery's options (over HDMI); the device
 * takes the request and the gallery goes into its TV mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowOnTvTest {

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
    public void theOpenPhotoIsShownOnTheTv() throws Exception {
        final int beach = app.phone.server.addPhoto(app.phone.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        final GalleryActivity gallery = app.openInGallery(1);
        // The gallery must hold the photo just added before anything is shown on the TV.
        assertEquals(beach, gallery.getCurrentContentId());
        // The gallery starts outside TV mode, so the final await proves the request changed it.
        assertFalse(gallery.galleryModel.isTvMode.get());

        MainScreen.tap(binding(gallery.getWindow().getDecorView(), MainPagerBinding.class).menuButton);
        idle();
        final DialogFragment options = (DialogFragment) gallery.getSupportFragmentManager()
                .findFragmentByTag(GalleryContentOptionsDialog.TAG);
        assertNotNull(options);
        MainScreen.tap(binding(options.requireView(), GridItemsBinding.class).cell1BadgeContainer); // show on TV row
        // idle() lets the row's tap show DisplayOnTvDialog before it is looked up by its tag.
        idle();
        final DisplayOnTvDialog tv = (DisplayOnTvDialog) gallery.getSupportFragmentManager().findFragmentByTag(DisplayOnTvDialog.TAG);
        MainScreen.tap(binding(tv.requireView(), DisplayOnTvDialogBindingBase.class).container); // the HDMI item

        // only the device's answer to POST tv/display puts the gallery into its TV mode
        await(() -> gallery.galleryModel.isTvMode.get());
    }
}
