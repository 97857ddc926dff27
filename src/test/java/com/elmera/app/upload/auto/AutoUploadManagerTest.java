/*
 * Tests AutoUploadManager.scanForNewMedia against a shadowed MediaStore, an in-memory Room upload
 * database and the default Realm. Each test fills media rows, folder selections, library rows and
 * earlier queue entries, runs one scan, then reads the queue by status and the folder table. The
 * manager is built on the same two repositories that the assertions read. tearDown closes the
 * database and deletes the Realm, so library rows do not carry over between tests.
 */
package com.elmera.app.upload.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.room.Room;

import app.permission.PermissionChecker;
import app.preferences.RealmQueries;
import app.upload.data.AutoUploadFolderEntity;
import app.upload.data.AutoUploadFolderRepository;
import app.upload.data.ContentUpload;
import app.upload.data.ContentUploadRepository;
import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.storage.local.PhoneMediaStore;
import com.elmera.app.upload.db.UploadDatabase;
import com.elmera.commons.database.model.LocalContent;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The auto-upload scan over the phone's MediaStore: what it queues from the selected folders and
 * what it skips, drops and resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoUploadManagerTest {

    private Application app;
    private PhoneMediaStore media;
    private UploadDatabase database;
    private ContentUploadRepository queue;
    private AutoUploadFolderRepository folders;
    private AutoUploadManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        media = PhoneMediaStore.install();
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        // allowMainThreadQueries is needed because the repositories are called synchronously on
        // the test thread, through direct calls and blockingGet.
        database = Room.inMemoryDatabaseBuilder(app, UploadDatabase.class).allowMainThreadQueries().build();
        queue = new ContentUploadRepository(database.getEditDao());
        folders = new AutoUploadFolderRepository(database.getUploadDao());
        manager = new AutoUploadManager(new MediaStoreRepository(app), new RealmQueries(), queue, folders);
    }

    @After
    public void tearDown() {
        database.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private void addMedia(long id, String folder, long bucketId, String name, String mimeType) throws Exception {
        // Each item's content is 1000 + id bytes long, so sizes differ. For example, id 2 gives
        // 1002, the size given to the library row for IMG_2.jpg.
        media.add(app, id, folder, bucketId, name, mimeType, new byte[(int) (1000 + id)]);
    }

    private AutoUploadFolderEntity folder(long bucketId, String name, boolean selected) {
        AutoUploadFolderEntity folder = new AutoUploadFolderEntity(bucketId, name);
        folder.setSelected(selected);
        return folder;
    }

    /**
     * Builds an upload row as if an earlier scan had left it: a name built from the media id, a
     * jpeg type, size 1000, and the given bucket and status. isAuto is not set.
     */
    private static ContentUpload queued(long mediaId, long bucketId, int status) {
        ContentUpload upload = new ContentUpload(mediaId);
        upload.setName("IMG_" + mediaId + ".jpg");
        upload.setMimeType("image/jpeg");
        upload.setSize(1000L);
        upload.setBucketId(bucketId);
        upload.setStatus(status);
        return upload;
    }

    @Test
    public void queuesOnlyNewPhotosAndVideosOfSelectedFolders() throws Exception {
        addMedia(1, "DCIM/Camera", 10, "IMG_1.jpg", "image/jpeg");
        addMedia(2, "DCIM/Camera", 10, "IMG_2.jpg", "image/jpeg");
        addMedia(3, "DCIM/Camera", 10, "VID_3.mp4", "video/mp4");
        addMedia(4, "DCIM/Camera", 10, "IMG_4.heic", "application/octet-stream");
        addMedia(5, "Download", 20, "IMG_5.jpg", "image/jpeg");
        // IMG_2.jpg is known to the library already, from an earlier upload.
        try (Realm realm = Realm.getDefaultInstance()) {
            // The library row carries media 2's id, name, size and bucket 10.
            realm.executeTransaction(r -> r.insertOrUpdate(new LocalContent(2, "IMG_2.jpg", 1002, 10)));
        }
        folders.insertFolders(Arrays.asList(folder(10, "Camera", true), folder(20, "Download", false))).blockingGet();
        // An upload queued from the Download folder before it was unselected, one cut off while
        // sending, and one finished.
        queue.insertUploads(Arrays.asList(queued(5, 20, 1), queued(6, 10, 3), queued(7, 10, 5)));

        // Expected trace: 1 and 3 (jpeg and mp4 in selected bucket 10) are queued. 2 is skipped as
        // known to the library, and 4 is skipped for its octet-stream type. 5, in unselected
        // bucket 20, leaves no status-1 row. 6 goes from status 3 back to 1. 7 stays at status 5.
        // The sorted waiting ids are therefore [1, 3, 6].
        manager.scanForNewMedia(app);

        List<ContentUpload> waiting = queue.getUploadsByStatus(new Integer[] {1});
        assertEquals(Arrays.asList(1L, 3L, 6L), ids(waiting));
        for (ContentUpload upload : waiting) {
            // Only entries the scan created are checked for isAuto. Row 6 was inserted by
            // queued(), which never sets it.
            if (upload.getId() != 6L) assertTrue(upload.isAuto());
        }
        // The status-5 row for media 7 is the only one still counted at that status.
        assertEquals(1, queue.countByStatus(new Integer[] {5}));
        assertTrue(manager.hasContentToUpload());
        // The scan stamps the folder, so the next scan looks back from this one.
        assertTrue(folders.getSelectedFolders().blockingGet().get(0).getTimestamp() > 0);
    }

    @Test
    public void scansNothingWithoutSelectedFoldersOrStoragePermission() throws Exception {
        addMedia(1, "DCIM/Camera", 10, "IMG_1.jpg", "image/jpeg");
        folders.insertFolders(Arrays.asList(folder(10, "Camera", false))).blockingGet();
        // With bucket 10 unselected, the scan queues nothing even though media 1 is there.
        manager.scanForNewMedia(app);
        assertFalse(manager.hasContentToUpload());

        // The second insert of bucket 10 marks the folder selected, so only the denied permission
        // remains to keep the scan empty.
        folders.insertFolders(Arrays.asList(folder(10, "Camera", true))).blockingGet();
        shadowOf(app).denyPermissions(PermissionChecker.getStoragePermissions());
        manager.scanForNewMedia(app);
        assertFalse(manager.hasContentToUpload());
    }

    private static List<Long> ids(List<ContentUpload> uploads) {
        Long[] ids = new Long[uploads.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = uploads.get(i).getId();
        // Sorting makes the comparison independent of the order in which getUploadsByStatus
        // returns rows.
        Arrays.sort(ids);
        return Arrays.asList(ids);
    }
}
