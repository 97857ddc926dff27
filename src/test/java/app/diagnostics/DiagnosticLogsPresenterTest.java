package app.diagnostics;

import android.content.Context;
import android.os.Looper;

import com.elmera.app.storage.local.MediaStoreRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.config.UserStatus;
import app.device.DeviceCapabilities;
import app.deviceversion.DeviceVersionFetcher;
import app.network.MonumentApiService;
import app.network.ThumbnailLoader;
import app.network.ThumbnailWriter;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.network.headers.CloudApiHeadersProvider;
import app.network.headers.CloudApiInterceptor;
import app.preferences.PreferenceStore;
import app.util.FilePaths;
import app.util.MonumentApiClient;
import app.util.WifiServiceDiscovery;
import connection.ConnectionManagerProvider;
import connection.MonumentConnectionManager;
import encoding.Encoder;
import executors.DefaultExecutorSupplier;
import io.realm.Realm;
import testing.DeviceFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Diagnostics (settings): sharing the logs has the device send its own and uploads the phone's
 * archive to the log service (its address from the "logs.address" setting, here the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticLogsPresenterTest {

    private DeviceFixture device;
    private DiagnosticLogsPresenter presenter;
    private final List<String> outcome = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        device = new DeviceFixture();
        System.setProperty("logs.address", "http://" + device.server.getHost() + ":" + device.server.getPort());
        final PreferenceStore preferences = device.setUpPhone(context);
        preferences.setConnectionStatus("Connected");
        final UserStatus userStatus = new DeviceCapabilities(preferences);
        final ClientApiInterceptor client = new ClientApiInterceptor(new ClientApiHeadersProvider(context, preferences));
        final CloudApiInterceptor cloud = new CloudApiInterceptor(new CloudApiHeadersProvider(preferences));
        final MonumentApiClient apiClient = new MonumentApiClient(new ThumbnailLoader(client, userStatus),
                new ThumbnailWriter(cloud, userStatus), new MonumentApiService(cloud),
                new WifiServiceDiscovery(context), preferences);
        apiClient.getAddressStore().setAddress(preferences.getCurrentClientAddress());
        final MonumentConnectionManager manager = new MonumentConnectionManager(apiClient, preferences,
                new DeviceVersionFetcher(client, userStatus), DefaultExecutorSupplier.getInstance(),
                new Encoder(context), userStatus);
        presenter = new DiagnosticLogsPresenter(context, apiClient, preferences, DefaultExecutorSupplier.getInstance(),
                new MediaStoreRepository(context), new FilePaths(context), new ConnectionManagerProvider(manager),
                userStatus);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("logs.address");
        device.close();
    }

    @Test
    public void sharedLogsReachTheDeviceAndTheLogService() throws Exception {
        presenter.start(new DiagnosticLogsPresenter.Listener() {
            @Override public void onStart() { outcome.add("start"); }
            @Override public void onError() { outcome.add("error"); }
            @Override public void onCleanup() { outcome.add("cleanup"); }
            @Override public void onSuccess() { outcome.add("success"); }
        });

        waitFor(() -> outcome.contains("success") || outcome.contains("error"));
        assertEquals("[start, cleanup, success]", outcome.toString());
        assertEquals(1, device.server.getClientLogs().size());
        assertTrue(device.server.getClientLogs().get(0).length > 0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        final long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
