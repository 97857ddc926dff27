package uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import app.device.DeviceCapabilities;
import app.network.ThumbnailLoader;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.preferences.PreferenceStore;
import app.util.FilePaths;
import app.util.MonumentApiClient;
import com.elmera.commons.database.model.ContentEditUpload;
import com.elmera.stub.server.DeviceServer;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A saved photo edit reaches the device: the edited picture and its edit JSON, then it leaves the queue. */
@RunWith(RobolectricTestRunner.class)
public class EditUploadCheckerTest {

    private Application app;
    private DeviceServer server;
    private MonumentApiClient api;
    private int userId;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new DeviceServer().start();
        userId = server.addUser("Ann", "ann@example.com");
        final DeviceServer.ClientCredentials client = server.addClient(userId);
        final PreferenceStore preferences = new PreferenceStore(app);
        preferences.setSecretKey(client.secretKey);
        preferences.setClientId(client.clientId);
        final ThumbnailLoader device = new ThumbnailLoader(
                new ClientApiInterceptor(new ClientApiHeadersProvider(app, preferences)), new DeviceCapabilities(preferences));
        device.setAddress(server.getHost());
        api = new MonumentApiClient(device, null, null, null, preferences);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void sendsTheEditedPhotoWithItsEditsAndDequeuesIt() throws Exception {
        final int contentId = server.addPhoto(userId, "IMG_1.jpg", new byte[] {1, 2, 3}, 1_600_000_000L);
        final FilePaths paths = new FilePaths(app);
        final byte[] edited = {9, 8, 7, 6};
        final String json = "{\"version\":\"3.0.0\",\"operations\":[{\"type\":\"filter\"}]}";
        Files.write(paths.getEditedFile(contentId).toPath(), edited);
        Files.write(paths.getEditStateFile(contentId).toPath(), json.getBytes(StandardCharsets.UTF_8));
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insert(new ContentEditUpload(contentId)));
        }
        final EditUploadChecker checker = new EditUploadChecker(api, paths);
        assertTrue(checker.hasUpload(contentId));

        checker.upload(contentId);

        assertFalse(checker.hasUpload(contentId));
        assertTrue(server.getRow("Content", contentId).get("edited").getAsBoolean());
        final String edits = api.getAddressStore().get().getContentEdits(contentId).execute().body().getEdits();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(edits, Base64.DEFAULT)))) {
            assertEquals(json, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
