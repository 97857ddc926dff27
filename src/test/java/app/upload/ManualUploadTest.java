/*
 * Runs manual uploads from a fake phone media store through UploadManager to a stub DeviceServer,
 * then checks the results in Realm, the Room queue and the server rows. setUp starts the server
 * with one user and client, installs the media store, builds an in-memory upload database and
 * stores the client credentials and upload settings. choose puts a file on the phone and wraps it
 * as a ContentUpload. upload queues it and runs a new manager until its completion listener fires.
 * Checksums computed here are compared with the ones the server stores.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.room.Room;

import app.device.DeviceCapabilities;
import app.network.ThumbnailLoader;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.preferences.PreferenceStore;
import app.upload.data.ContentUpload;
import app.upload.data.ContentUploadRepository;
import app.upload2.UploadStatusViewModel;
import app.util.MonumentApiClient;
import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.app.storage.local.PhoneMediaStore;
import com.elmera.app.upload.db.UploadDatabase;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.model.storage.local.GalleryMedia;
import com.elmera.stub.server.DeviceServer;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Manual upload: the chosen phone files go through the upload manager to the device, a video in
 * 4 MiB chunks, and land in the library.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualUploadTest {

    private Application app;
    private DeviceServer server;
    private PhoneMediaStore media;
    private UploadDatabase database;
    private ContentUploadRepository queue;
    private PreferenceStore preferences;
    private MonumentApiClient api;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The credentials the server issues for the new client go into preferences, which the
        // header provider reads when it signs requests.
        server = new DeviceServer().start();
        final DeviceServer.ClientCredentials client = server.addClient(server.addUser("Ann", "ann@example.com"));
        media = PhoneMediaStore.install();
        // The upload queue is an in-memory Room database that allows main-thread queries, because
        // the test reads and writes it directly.
        database = Room.inMemoryDatabaseBuilder(app, UploadDatabase.class).allowMainThreadQueries().build();
        queue = new ContentUploadRepository(database.getEditDao());
        preferences = new PreferenceStore(app);
        preferences.setSecretKey(client.secretKey);
        preferences.setClientId(client.clientId);
        // The phone is marked connected, uploading is allowed, and cellular uploads are permitted,
        // so the manager does not hold the queue back.
        preferences.setConnectionStatus("Connected");
        preferences.setUploadAvailable(true);
        preferences.setCellularUpload(true);
        final ThumbnailLoader device = new ThumbnailLoader(
                new ClientApiInterceptor(new ClientApiHeadersProvider(app, preferences)), new DeviceCapabilities(preferences));
        device.setAddress(server.getHost());
        api = new MonumentApiClient(device, null, null, null, preferences);
    }

    @After
    public void tearDown() throws Exception {
        database.close();
        server.shutdown();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /**
     * The file is added to album 10, then read back through MediaStoreRepository, so the upload
     * starts from a real GalleryMedia item. If no item with that id comes back, the helper throws.
     */
    private ContentUpload choose(long id, String name, String mimeType, byte[] bytes) throws Exception {
        media.add(app, id, "DCIM/Camera", 10, name, mimeType, bytes);
        for (GalleryMedia item : new MediaStoreRepository(app).getAlbum(10, -1).getMedia()) {
            if (item.getId() == id) return new ContentUpload(item);
        }
        throw new AssertionError("not on the phone: " + name);
    }

    /**
     * Each call builds a new manager over the same queue and waits up to 60 seconds for one
     * completion callback. The assertion fails if that callback never arrives.
     */
    private void upload(ContentUpload... uploads) throws Exception {
        for (ContentUpload upload : uploads) queue.insertUpload(upload);
        final UploadManager manager = new UploadManager(app, preferences, api, null, queue,
                new UploadStatusViewModel(), new DeviceCapabilities(preferences));
        final CountDownLatch done = new CountDownLatch(1);
        manager.addCompletionListener((count, cancelled) -> done.countDown());
        manager.start();
        assertTrue(done.await(60, TimeUnit.SECONDS));
    }

    /**
     * A fixed seed yields the same bytes every time, so a file "chosen again" has identical
     * content.
     */
    private static byte[] bytes(int size, long seed) {
        final byte[] bytes = new byte[size];
        new Random(seed).nextBytes(bytes);
        return bytes;
    }

    /**
     * Produces lowercase hex, for comparison with the server's stored checksum.
     */
    private static String sha1(byte[] bytes) throws Exception {
        final StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * copyFromRealm gives an object that stays usable after the Realm is closed when the try block
     * ends.
     */
    private LocalContent local(long mediaId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(LocalContent.class).equalTo("mediaId", mediaId).findFirst());
        }
    }

    @Test
    public void uploadsChosenFilesToTheDevice() throws Exception {
        final byte[] photo = bytes(3000, 1);
        // 9 MiB plus 5 bytes is 9437189 bytes. In 4 MiB chunks that makes three: 4194304, 4194304
        // and 1048581 bytes, so a last partial chunk is included.
        final byte[] video = bytes(9 * 1024 * 1024 + 5, 2);
        upload(choose(1, "IMG_1.jpg", "image/jpeg", photo), choose(2, "VID_2.mp4", "video/mp4", video));

        for (long id : new long[] {1, 2}) {
            final LocalContent uploaded = local(id);
            // Each local row must reach uploading status 2 and point at a server row whose
            // checksum matches the bytes that were chosen.
            assertEquals(2, uploaded.realmGet$uploadingStatus());
            final JsonObject content = server.getRow("Content", uploaded.realmGet$contentId());
            assertEquals(sha1(id == 1 ? photo : video), content.get("checksum").getAsString());
        }
        // No queue entry may be left in statuses 1 to 4 once the manager has completed.
        assertEquals(0, queue.countByStatus(new Integer[] {1, 2, 3, 4}));
    }

    @Test
    public void resumesAChunkedUploadAtTheDevicesOffset() throws Exception {
        // Exactly 9 MiB: once the first 4 MiB has been sent by hand, the manager still has 5 MiB
        // to send. A matching checksum shows the device assembled the whole file.
        final byte[] video = bytes(9 * 1024 * 1024, 3);
        final ContentUpload upload = choose(4, "VID_4.mp4", "video/mp4", video);
        // An earlier run got the first 4 MiB across before it was cut off.
        final String fingerprint = android.util.Base64.encodeToString(
                ("VID_4.mp4." + video.length).getBytes(), android.util.Base64.NO_WRAP);
        // The status is queried at offset 0, then the first chunk is sent directly through the
        // service, under the fingerprint built above.
        api.getAddressStore().get().getUploadStatus(fingerprint, 0).execute();
        final java.util.Map<String, String> headers = new java.util.HashMap<>();
        headers.put("Content-Fingerprint-Encoded", fingerprint);
        headers.put("Content-Offset", "0");
        // 4 * 1024 * 1024 = 4194304 bytes, one chunk's worth.
        final byte[] first = java.util.Arrays.copyOf(video, 4 * 1024 * 1024);
        api.getAddressStore().get().uploadChunk(headers, MultipartBody.Part.createFormData("file", "VID_4.mp4",
                RequestBody.create(MediaType.parse("video/mp4"), first))).execute();

        upload(upload);

        final LocalContent uploaded = local(4);
        assertEquals(sha1(video), server.getRow("Content", uploaded.realmGet$contentId()).get("checksum").getAsString());
    }

    @Test
    public void filesQueuedWhileUploadIsBlockedAreCountedOnce() throws Exception {
        // Both files are queued before any manager exists, so the first pass finds them both
        // already waiting.
        queue.insertUpload(choose(8, "IMG_8.jpg", "image/jpeg", bytes(1000, 8)));
        queue.insertUpload(choose(9, "IMG_9.jpg", "image/jpeg", bytes(1000, 9)));
        // No volume on the device yet: the first pass is blocked and tried again 5 s later.
        preferences.setUploadAvailable(false);
        final UploadStatusViewModel status = new UploadStatusViewModel();
        final UploadManager manager = new UploadManager(app, preferences, api, null, queue,
                status, new DeviceCapabilities(preferences));
        final CountDownLatch blocked = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        // Any status change counts as the blocked report. Progress updates are ignored.
        manager.addProgressListener(new UploadProgressListener() {
            @Override public void onProgressUpdated(int filesCount, int uploadedFiles, float progress) { }
            @Override public void onStatusChanged(int messageId, int fileCount) { blocked.countDown(); }
        });
        manager.addCompletionListener((count, cancelled) -> done.countDown());
        manager.start();
        assertTrue(blocked.await(60, TimeUnit.SECONDS));
        preferences.setUploadAvailable(true);
        // Uploading is allowed again first, then the main looper is advanced 5 seconds so the
        // delayed retry runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // The total is 2, not 4, so the retry pass must not count the already-queued files a
        // second time.
        assertEquals(2, status.getTotalFiles().get());
    }

    @Test
    public void aFileTheDeviceHasAlreadyIsLinkedToItsContent() throws Exception {
        final byte[] photo = bytes(2000, 5);
        // The photo goes straight onto the server under user id 1, with the same bytes the phone
        // will offer later.
        final int stored = server.addPhoto(1, "IMG_5.jpg", photo, 1_600_000_000L);
        // The 5 MiB video reaches the device through the manager first, so the device holds a
        // chunked upload of it.
        final byte[] video = bytes(5 * 1024 * 1024, 6);
        upload(choose(6, "VID_6.mp4", "video/mp4", video));
        final int videoId = local(6).realmGet$contentId();

        // The same files chosen again: the device answers that it holds them.
        queue.deleteAll();
        upload(choose(5, "IMG_5.jpg", "image/jpeg", photo));
        upload(choose(7, "VID_6.mp4", "video/mp4", video));
        // New media ids 5 and 7 carry the same names and bytes, and each must be linked to the
        // content id the device already had.
        assertEquals(stored, local(5).realmGet$contentId());
        assertEquals(videoId, local(7).realmGet$contentId());
    }
}
