package com.elmera.app.upload.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.room.Room;

import app.db.migration.SchemaMigration;
import app.permission.PermissionChecker;
import app.preferences.RealmQueries;
import app.upload.data.AutoUploadFolder2;
import app.upload.data.AutoUploadFolderRepository;
import app.upload.data.ContentUpload;
import app.upload.data.ContentUploadRepository;
import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.upload.db.UploadDatabase;
import com.elmera.commons.database.model.LocalContent;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The auto-upload scan over the phone's MediaStore: what it queues from the selected folders and
 * what it skips, drops and resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoUploadManagerTest {

    /** The phone's MediaStore: its files table, answering the queries the app sends. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER, mime_type TEXT,"
                    + " _size INTEGER, _display_name TEXT, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " media_type INTEGER, date_modified INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("files", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("files", values, selection, args);
        }
    }

    private Application app;
    private UploadDatabase database;
    private ContentUploadRepository queue;
    private AutoUploadFolderRepository folders;
    private AutoUploadManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(39).migration(new SchemaMigration()).build());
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

    private void addMedia(long id, String folder, long bucketId, String name, String mimeType, int mediaType) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("_data", "/storage/emulated/0/" + folder + "/" + name);
        values.put("datetaken", 1_600_000_000_000L + id);
        values.put("mime_type", mimeType);
        values.put("_size", 1000 + id);
        values.put("_display_name", name);
        values.put("bucket_id", bucketId);
        values.put("bucket_display_name", folder.substring(folder.lastIndexOf('/') + 1));
        values.put("media_type", mediaType);
        values.put("date_modified", System.currentTimeMillis() / 1000);
        values.put("date_added", System.currentTimeMillis() / 1000);
        app.getContentResolver().insert(Uri.parse("content://media/external/file"), values);
    }

    private AutoUploadFolder2 folder(long bucketId, String name, boolean selected) {
        AutoUploadFolder2 folder = new AutoUploadFolder2(bucketId, name);
        folder.setSelected(selected);
        return folder;
    }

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
    public void queuesOnlyNewPhotosAndVideosOfSelectedFolders() {
        addMedia(1, "DCIM/Camera", 10, "IMG_1.jpg", "image/jpeg", 1);
        addMedia(2, "DCIM/Camera", 10, "IMG_2.jpg", "image/jpeg", 1);
        addMedia(3, "DCIM/Camera", 10, "VID_3.mp4", "video/mp4", 3);
        addMedia(4, "DCIM/Camera", 10, "IMG_4.heic", "application/octet-stream", 1);
        addMedia(5, "Download", 20, "IMG_5.jpg", "image/jpeg", 1);
        // IMG_2.jpg is known to the library already, from an earlier upload.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(new LocalContent(2, "IMG_2.jpg", 1002, 10)));
        }
        folders.insertFolders(Arrays.asList(folder(10, "Camera", true), folder(20, "Download", false))).blockingGet();
        // An upload queued from the Download folder before it was unselected, one cut off while
        // sending, and one finished.
        queue.insertUploads(Arrays.asList(queued(5, 20, 1), queued(6, 10, 3), queued(7, 10, 5)));

        manager.scanForNewMedia(app);

        List<ContentUpload> waiting = queue.getUploadsByStatus(new Integer[] {1});
        assertEquals(Arrays.asList(1L, 3L, 6L), ids(waiting));
        for (ContentUpload upload : waiting) {
            if (upload.getId() != 6L) assertTrue(upload.isAuto());
        }
        assertEquals(1, queue.countByStatus(new Integer[] {5}));
        assertTrue(manager.hasContentToUpload());
        // The scan stamps the folder, so the next scan looks back from this one.
        assertTrue(folders.getSelectedFolders().blockingGet().get(0).getTimestamp() > 0);
    }

    @Test
    public void scansNothingWithoutSelectedFoldersOrStoragePermission() {
        addMedia(1, "DCIM/Camera", 10, "IMG_1.jpg", "image/jpeg", 1);
        folders.insertFolders(Arrays.asList(folder(10, "Camera", false))).blockingGet();
        manager.scanForNewMedia(app);
        assertFalse(manager.hasContentToUpload());

        folders.insertFolders(Arrays.asList(folder(10, "Camera", true))).blockingGet();
        shadowOf(app).denyPermissions(PermissionChecker.getStoragePermissions());
        manager.scanForNewMedia(app);
        assertFalse(manager.hasContentToUpload());
    }

    private static List<Long> ids(List<ContentUpload> uploads) {
        Long[] ids = new Long[uploads.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = uploads.get(i).getId();
        Arrays.sort(ids);
        return Arrays.asList(ids);
    }
}
