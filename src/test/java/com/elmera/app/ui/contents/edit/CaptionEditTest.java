/*
 * Seeds one photo on the fixture device, opens it in the gallery with its info sheet, edits the
 * caption through the sheet's binding, and waits until the device's Content row carries the saved
 * text. AppOnPhone holds the phone and device for one test and is closed afterwards.
 */
package com.elmera.app.ui.contents.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testing.MainScreen.await;
import static testing.AppOnPhone.binding;
import static testing.AppOnPhone.idle;

import com.elmera.app.ui.gallery.GalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ContentInfoCaptionBinding;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * The caption of a photo, edited in the gallery's info sheet, is stored on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptionEditTest {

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
    public void anEditedCaptionReachesTheDevice() throws Exception {
        final int beach = app.phone.server.addPhoto(app.phone.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        final GalleryActivity gallery = app.openInGallery(1);
        AppOnPhone.showInformation(gallery);

        final ContentInfoCaptionBinding caption = binding(gallery.getWindow().getDecorView(), ContentInfoCaptionBinding.class);
        assertNotNull(caption);
        MainScreen.tap(caption.icon); // edit
        // The leading and trailing spaces check that the text is trimmed before it is saved.
        caption.captionText.setText("  Low tide at noon ");
        MainScreen.tap(caption.icon); // done: saved, trimmed
        idle();

        // Polls until the caption is a JSON primitive, no longer JSON null, which means the save
        // has reached the device.
        await(() -> app.phone.server.getRow("Content", beach).get("caption").isJsonPrimitive());
        assertEquals("Low tide at noon", app.phone.server.getRow("Content", beach).get("caption").getAsString());
        // The field shows the trimmed text too, not what was typed.
        assertEquals("Low tide at noon", caption.captionText.getText().toString());
    }
}
