/*
 * Builds a real MonumentConnectionManager on a MonumentApiClient wired with the app's
 * interceptors, header providers and Wi-Fi service discovery against a DeviceFixture's server. It
 * then checks which address the manager settles on and what status it reports. Every status the
 * manager announces is added to statuses. waitFor polls in wall time while idling the main looper,
 * and advanceUntil also moves the Robolectric clock so that timed retries come due. tearDown
 * clears the manager before closing the fixture.
 */
package connection;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.elmera.stub.server.DeviceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import api.ApiService;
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
import app.util.MonumentApiClient;
import app.util.WifiServiceDiscovery;
import encoding.Encoder;
import executors.DefaultExecutorSupplier;
import testing.DeviceFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Which stored address the connection manager picks, and how it starts over when none answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MonumentConnectionManagerTest {

    private DeviceFixture device;
    private PreferenceStore preferences;
    private MonumentApiClient apiClient;
    private MonumentConnectionManager manager;
    private static List<String> STATUSES;
    /**
     * The field initializer points the static at each new test instance's list, so a waitFor
     * timeout prints the running test's statuses. The list is copy-on-write because the listener
     * may be called from the manager's threads while the test reads it.
     */
    private final List<String> statuses = STATUSES = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        device = new DeviceFixture();
        preferences = device.setUpPhone(context);
        final UserStatus userStatus = new DeviceCapabilities(preferences);
        final ClientApiInterceptor client = new ClientApiInterceptor(new ClientApiHeadersProvider(context, preferences));
        final CloudApiInterceptor cloud = new CloudApiInterceptor(new CloudApiHeadersProvider(preferences));
        apiClient = new MonumentApiClient(new ThumbnailLoader(client, userStatus),
                new ThumbnailWriter(cloud, userStatus), new MonumentApiService(cloud),
                new WifiServiceDiscovery(context), preferences);
        manager = new MonumentConnectionManager(apiClient, preferences,
                new DeviceVersionFetcher(client, userStatus), DefaultExecutorSupplier.getInstance(),
                new Encoder(context), userStatus);
        manager.addListener(statuses::add);
    }

    @After
    public void tearDown() throws Exception {
        manager.clear();
        device.close();
    }

    @Test
    public void theLocalAddressThatAnswersIsChosenOverAStoredRemoteOne() throws Exception {
        final String local = device.server.getHost();
        // Both kinds are stored: a remote address where nothing answers and the live server as the
        // local one.
        preferences.setMonumentAddress(deadAddress(), "remote");
        preferences.setMonumentAddress(local, "local");

        manager.establishConnection();

        waitFor(() -> statuses.contains("Connected"));
        // Both the client's address store and the saved current client address must hold the local
        // host.
        assertEquals(local, apiClient.getAddressStore().getAddress());
        assertEquals(local, preferences.getCurrentClientAddress());
        assertEquals("Connected", preferences.getConnectionStatus());
        assertTrue(apiClient.isConnected());
    }

    @Test
    public void aSecondGenerationDeviceIsReachedOverHttpsAtItsLocalAddress() throws Exception {
        // With version 2 set, the base URL asserted below uses https on port 8201 with the /v2/
        // path.
        preferences.setDeviceVersion(2);

        manager.establishConnection();

        waitFor(() -> statuses.contains("Connected"));
        // This local variable shadows the device field, so the fixture is reached below as
        // this.device.
        final ApiService device = (ApiService) apiClient.getAddressStore().getService();
        assertEquals("https://" + this.device.server.getHost() + ":8201/v2/", apiClient.getAddressStore().getBaseUrl());
        // The settings call proves the https service really reaches the server: the reported
        // ethernet IP equals the server's host.
        assertEquals(this.device.server.getHost(),
                device.getSettings().blockingGet().getNetworkInformation().getEthernetIp());
    }

    @Test
    public void withNoAddressAnsweringItReportsDisconnectedAndTriesAgain() throws Exception {
        // Keeps the live server handle while the stored local address points at a dead one.
        final DeviceServer later = device.server;
        preferences.setMonumentAddress(deadAddress(), "local");

        manager.establishConnection();
        // The LAN discovery gives up after its timeout (20 s on the clock): the third failed try.
        advanceUntil(() -> statuses.contains("Disconnected"));
        assertFalse(apiClient.isConnected());

        // The next search, five seconds on, finds the device back at the stored local address.
        preferences.setMonumentAddress(later.getHost(), "local");
        advanceUntil(() -> statuses.contains("Connected"));
        assertEquals(later.getHost(), apiClient.getAddressStore().getAddress());
    }

    /** The address of a device stand-in that has stopped: nothing answers there. */
    private static String deadAddress() throws Exception {
        // Starts a server only to obtain a host, then shuts it down, so connections to that
        // address fail.
        final DeviceServer gone = new DeviceServer().start();
        final String host = gone.getHost();
        gone.shutdown();
        return host;
    }

    /** Moves the clock on a second at a time (the manager works on its own threads meanwhile). */
    private static void advanceUntil(BooleanSupplier condition) throws InterruptedException {
        // Each step sleeps 100 ms so the manager's threads can work, then moves the main looper on
        // one second. Sixty steps give up to 60 simulated seconds, enough for the 20 s discovery
        // timeout and the 5 s retry. waitFor then allows 60 more seconds of wall time and fails
        // with the statuses seen.
        for (int second = 0; second < 60 && !condition.getAsBoolean(); second++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        waitFor(condition);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 60 s of real time. idle runs only the main-looper tasks already due
        // without moving the clock, and the 20 ms sleeps let other threads progress.
        final long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out; statuses " + STATUSES);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
