/*
 * Drives a manual upload from the main screen to the test device, and offers static helpers that
 * UploadQueueResumeTest reuses. uploadingPhone builds the phone with its upload settings, and
 * runUploadService finds and runs the started UploadService. uploadedAs reads an upload's result
 * from Realm, and sha1 gives the checksum the device's Content row is compared with. The test adds
 * three camera files and waits for the first sync pass, then leaves and returns and walks the
 * folder and file screens. It selects two files, confirms, and runs the service itself, since
 * Robolectric only records started services. It ends by comparing each uploaded file's SHA-1 with
 * the device's row and checking that the unchosen file never uploaded.
 */
package com.elmera.app.ui.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityUploadFilesBinding;
import app.databinding.PhotoGridLayoutBinding;
import app.databinding.ActivityUploadFoldersBinding;

import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.ui.upload.file.UploadFileActivity;
import com.elmera.app.ui.upload.folder.UploadFolderActivity;
import com.elmera.app.upload.UploadService;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.model.storage.local.GalleryMedia;

import io.realm.Realm;

import java.awt.Color;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AndroidHost;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * A manual upload from the launcher: the photos tab's upload button opens the phone's folders, a folder its
 * files, and the chosen files go through UploadService to the device (the video in chunks).
 */
@RunWith(RobolectricTestRunner.class)
public class ManualUploadFromMainTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainScreen screen;

    @Before
    public void setUp() throws Exception {
        screen = uploadingPhone();
    }

    /** A set-up phone with its media, uploads available and upload on mobile data on. */
    public static MainScreen uploadingPhone() throws Exception {
        final MainScreen screen = MainScreen.withPhoneMedia();
        screen.settings.setUploadAvailable(true);
        screen.settings.setCellularUpload(true);
        // Kept as a phone upgraded from a version before migration 10 keeps it, which the first sync pass moves.
        RuntimeEnvironment.getApplication().getSharedPreferences("monument.preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("monument.key.cellular_upload", true).apply();
        return screen;
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    static <T extends ViewDataBinding> T binding(Activity activity) {
        // Reads the binding from the content frame's first child, the root set by setContentView;
        // DataBindingUtil returns null if that view has no binding.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The upload service the app started, run as Android runs it. */
    public static void runUploadService(Application app) throws Exception {
        // A one-element array lets the lambda passed to await keep the intent it finds across
        // polls.
        final Intent[] upload = new Intent[1];
        MainScreen.await(() -> {
            // Drains started services until an UploadService intent appears. Other services in the
            // queue before it are consumed and skipped, and each poll resumes where the last one
            // stopped.
            for (Intent started; upload[0] == null && (started = shadowOf(app).getNextStartedService()) != null; ) {
                if (UploadService.class.getName().equals(started.getComponent().getClassName())) upload[0] = started;
            }
            return upload[0] != null;
        });
        assertNotNull(upload[0]);
        // Creates the service and delivers the found intent with start id 1, as Android would,
        // running the upload in this test.
        Robolectric.buildService(UploadService.class, upload[0]).create().startCommand(0, 1);
    }

    public static String sha1(byte[] bytes) throws Exception {
        final StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, so the result is always 40
        // characters. %02x keeps leading zeros, 0x0a gives "0a", and a negative byte prints
        // unsigned, so -1 gives "ff".
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The device's content id of an uploaded phone file, or null while it is not uploaded. */
    public static Integer uploadedAs(long mediaId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final LocalContent row = realm.where(LocalContent.class).equalTo("mediaId", mediaId).findFirst();
            // Only a row with uploading status 2 counts as uploaded; a missing row or any other
            // status gives null, which the callers poll on.
            return row != null && row.realmGet$uploadingStatus() == 2 ? row.realmGet$contentId() : null;
        }
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        // Scrolling first lets the row be bound; the holder is null for positions not laid out, so
        // the tap waits for it.
        list.scrollToPosition(position);
        MainScreen.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        MainScreen.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void chosenFilesOfAFolderGoToTheDevice() throws Exception {
        final byte[] photo = DeviceFixture.photo(64, 48, Color.RED);
        // 5 × 1,048,576 + 7 = 5,242,887 bytes, filled from a fixed seed so every run uploads the
        // same content and gets the same checksum.
        final byte[] video = new byte[5 * 1024 * 1024 + 7];
        new Random(2).nextBytes(video);
        // Media ids 1 to 3 are the ids uploadedAs looks up later; all three files share one
        // folder.
        screen.media.add(app, 1, "DCIM/Camera", 10, "IMG_1.jpg", "image/jpeg", photo);
        screen.media.add(app, 2, "DCIM/Camera", 10, "VID_2.mp4", "video/mp4", video);
        screen.media.add(app, 3, "DCIM/Camera", 10, "IMG_3.jpg", "image/jpeg", DeviceFixture.photo(64, 48, Color.BLUE));

        final MainActivity main = screen.launch();
        final PhotoView photos = MainScreen.find(main.getWindow().getDecorView(), PhotoView.class);
        final PhotoGridLayoutBinding photosBinding = DataBindingUtil.getBinding(photos.getChildAt(0));
        // After the first sync pass (its migrations run first), Home and back: the connection is kept,
        // so the upload button opens the folders at once.
        screen.awaitSync();
        AndroidHost.home();
        AndroidHost.reopen();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        MainScreen.tap(photosBinding.headerView.applyIcon);

        final UploadFolderActivity folders = screen.open(main, UploadFolderActivity.class);
        final RecyclerView folderList = ManualUploadFromMainTest.<ActivityUploadFoldersBinding>binding(folders).recyclerView;
        // A single folder row, since all three files share a folder.
        MainScreen.await(() -> folderList.getChildCount() == 1);
        MainScreen.tap(folderList.getChildAt(0));

        final UploadFileActivity files = screen.open(folders, UploadFileActivity.class);
        final ActivityUploadFilesBinding filesBinding = binding(files);
        MainScreen.await(() -> filesBinding.recyclerView.getChildCount() == 3);
        final List<GalleryMedia> shown = files.getAdapter().getItems();
        for (int i = 0; i < shown.size(); i++) {
            // Taps every shown file except media id 3. Positions follow the adapter's order, not
            // the order the media was added.
            if (shown.get(i).getId() != 3) tap(filesBinding.recyclerView, i);
        }
        MainScreen.tap(filesBinding.toolbar.infoContainer);
        runUploadService(app);

        // The video may take several chunk calls, so the wait lasts until both rows report
        // uploaded.
        MainScreen.await(() -> uploadedAs(1) != null && uploadedAs(2) != null);
        assertEquals(sha1(photo), screen.device.server.getRow("Content", uploadedAs(1)).get("checksum").getAsString());
        assertEquals(sha1(video), screen.device.server.getRow("Content", uploadedAs(2)).get("checksum").getAsString());
        // File 3 was not chosen, so it has no uploaded row.
        assertEquals(null, uploadedAs(3));
    }
}
