/*
 * Runs the gallery's download path end to end. A photo is added to the fake device server and
 * opened in the gallery. downloadOriginal taps through the options dialog and the size dialog and
 * returns the ContentDownloadService intent that the download screen started; the test then
 * creates and starts that service itself with Robolectric. Each test waits until the file in the
 * public Downloads folder has the photo's length, then compares its bytes. The second test first
 * links the content to a phone MediaStore entry and shuts the server down, so the bytes can only
 * come from the phone's copy.
 */
package com.elmera.app.ui.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.MainScreen.await;
import static testing.AppOnPhone.binding;
import static testing.AppOnPhone.idle;

import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;

import com.elmera.app.download.ContentDownloadDialog;
import com.elmera.app.download.ContentDownloadService;
import com.elmera.app.storage.local.PhoneMediaStore;
import com.elmera.app.ui.gallery.GalleryActivity;
import com.elmera.app.ui.gallery.GalleryContentOptionsDialog;
import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.databinding.DownloadStatusBinding;
import app.databinding.GridItemsBinding;
import app.databinding.MainPagerBinding;
import io.realm.Realm;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * The photo open in the gallery is downloaded in its original size to the phone's
 * Downloads folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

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
    public void theOriginalIsWrittenToDownloads() throws Exception {
        final byte[] photo = {9, 8, 7, 6, 5, 4};
        app.phone.server.addPhoto(app.phone.userId, "beach.jpg", photo, 1_700_000_000L);
        final Intent started = downloadOriginal(app.openInGallery(1));
        // Uses flags 0 and start id 1; the service runs only because the test builds it from the
        // captured intent.
        Robolectric.buildService(ContentDownloadService.class, started).create().startCommand(0, 1);

        final File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "beach.jpg");
        // Waits for the full 6 bytes, since the write may finish after startCommand returns.
        await(() -> target.length() == photo.length);
        assertArrayEquals(photo, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void aPhotoUploadedFromThisPhoneIsSavedFromThePhonesCopy() throws Exception {
        final byte[] photo = {9, 8, 7, 6, 5, 4};
        // A MediaStore entry with id 7 in DCIM/Camera, holding the same bytes as the server's
        // photo.
        PhoneMediaStore.install().add(app.app, 7, "DCIM/Camera", 10, "beach.jpg", "image/jpeg", photo);
        final int id = app.phone.server.addPhoto(app.phone.userId, "beach.jpg", photo, 1_700_000_000L);
        final Intent started = downloadOriginal(app.openInGallery(1));
        // uploaded from this phone: the app keeps the MediaStore id of its copy
        try (Realm realm = Realm.getDefaultInstance()) {
            // Done after downloadOriginal but before the service starts, this points the content
            // at MediaStore entry 7.
            realm.executeTransaction(r -> r.where(Content.class).equalTo("id", id).findFirst().setLocalMediaId(7));
        }
        // the device is out of reach: only the phone's copy can be saved
        app.phone.server.shutdown();
        Robolectric.buildService(ContentDownloadService.class, started).create().startCommand(0, 1);

        final File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "beach.jpg");
        await(() -> target.length() == photo.length);
        assertArrayEquals(photo, Files.readAllBytes(target.toPath()));
    }

    /** Picks "download" in the open photo's options and the original size; returns the service started. */
    private static Intent downloadOriginal(GalleryActivity gallery) throws Exception {
        MainScreen.tap(binding(gallery.getWindow().getDecorView(), MainPagerBinding.class).menuButton);
        idle();
        final DialogFragment options = (DialogFragment) gallery.getSupportFragmentManager()
                .findFragmentByTag(GalleryContentOptionsDialog.TAG);
        MainScreen.tap(binding(options.requireView(), GridItemsBinding.class).cell2Container); // download row
        final ContentDownloadActivity download = MainScreen.open(gallery, ContentDownloadActivity.class);

        await(() -> download.getSupportFragmentManager().findFragmentByTag(ContentDownloadDialog.TAG) != null);
        final DialogFragment sizes = (DialogFragment) download.getSupportFragmentManager().findFragmentByTag(ContentDownloadDialog.TAG);
        // Lets the size dialog finish showing before its original-size row is tapped.
        idle();
        MainScreen.tap(binding(sizes.requireView(), DownloadStatusBinding.class).progressText); // original size

        // what Android does with the started service
        Intent started = null;
        // Drains every started service and keeps the last one aimed at ContentDownloadService; any
        // other service the screen starts is skipped.
        for (Intent next = shadowOf(download).getNextStartedService(); next != null; next = shadowOf(download).getNextStartedService()) {
            if (ContentDownloadService.class.getName().equals(next.getComponent().getClassName())) started = next;
        }
        // Fails if the download screen started no ContentDownloadService.
        assertNotNull(started);
        return started;
    }
}
