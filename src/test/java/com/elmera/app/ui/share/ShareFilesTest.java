/*
 * Checks the share path end to end: a photo put on the device's server is opened in the gallery,
 * and the media controls' button opens the share dialog. The test waits until the shared-files
 * state holds a file and taps confirm. It then drains the activities the gallery started to find
 * the chooser, and reads the wrapped send intent's stream through the content resolver to compare
 * it with the stored bytes. The AppOnPhone built in setUp owns the phone and its server, and must
 * be closed after every test.
 */
package com.elmera.app.ui.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.MainScreen.await;
import static testing.AppOnPhone.binding;
import static testing.AppOnPhone.idle;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.elmera.app.ui.gallery.GalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.ArrayList;

import app.databinding.MediaControlsBinding;
import app.databinding.ShareOptionBindingBase;
import testing.AppOnPhone;
import viewmodel.ViewModelRegistry;
import testing.MainScreen;

/**
 * The photo open in the gallery is shared: its file comes from the device to the phone and
 * goes, through the system chooser, to the app the user picks (a first-generation device: the
 * plain share dialog, ContentShareBottomDialog hands over to it).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFilesTest {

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
    public void thePhotosFileIsHandedToTheChooser() throws Exception {
        // The same array is stored on the server and compared at the end, so a truncated or
        // different file fails the test.
        final byte[] photo = {7, 1, 2, 3, 4};
        app.phone.server.addPhoto(app.phone.userId, "beach.jpg", photo, 1_700_000_000L);
        final GalleryActivity gallery = app.openInGallery(1);

        MainScreen.tap(binding(gallery.getWindow().getDecorView(), MediaControlsBinding.class).playButton);
        idle();
        // The dialog is found by its tag; null means the tap opened no dialog under that tag,
        // which the assertion below reports.
        final DialogFragment share = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("ContentShareDialog");
        assertNotNull(share);
        final ShareOptionBindingBase dialog = binding(share.requireView(), ShareOptionBindingBase.class);
        // the share worker brings the file from the device; then the confirm button hands it on
        final ContentShareState state = ViewModelRegistry.getInstance().get(ContentShareState.class);
        // Waiting on the registered state rather than on the dialog's views ties the confirm tap
        // to the moment at least one file has been stored.
        await(() -> !state.getSharedFiles().isEmpty());
        MainScreen.tap(dialog.confirmButton);
        idle();
        Intent chooser = null;
        // Every started activity is drained and the last ACTION_CHOOSER is kept, so activities
        // started before the chooser cannot hide it.
        for (Intent next = shadowOf(gallery).getNextStartedActivity(); next != null; next = shadowOf(gallery).getNextStartedActivity()) {
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) chooser = next;
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        final ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Both send forms are accepted: a multi-file send carries an ArrayList of Uris under
        // EXTRA_STREAM, and a single-file send carries one Uri. Only the first file is checked.
        final Uri file = files != null ? files.get(0) : send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading through the application's content resolver checks that the Uri resolves to the
        // whole file, byte for byte. Try-with-resources closes the stream even when the assertion
        // fails.
        try (InputStream in = app.app.getContentResolver().openInputStream(file)) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }
}
