package app.diagnostics;

import android.content.Context;

import com.elmera.app.storage.local.MediaStoreRepository;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.util.ContextInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.slf4j.LoggerFactory;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.UserStatus;
import app.device.DeviceCapabilities;
import app.deviceversion.DeviceVersionFetcher;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.preferences.PreferenceStore;
import app.util.FilePaths;
import app.util.MonumentApiClient;
import connection.ConnectionManagerProvider;
import connection.MonumentConnectionManager;
import encoding.Encoder;
import executors.DefaultExecutorSupplier;
import io.realm.Realm;
import testing.DeviceFixture;
import testing.MainScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // logback is configured once a process, for the first test's data folder: configure it for this app's.
        final LoggerContext logback = (LoggerContext) LoggerFactory.getILoggerFactory();
        logback.reset();
        new ContextInitializer(logback).autoConfig();
        device = new DeviceFixture();
        System.setProperty("logs.address", "http://" + device.server.getHost() + ":" + device.server.getPort());
        final PreferenceStore preferences = device.setUpPhone(context);
        preferences.setConnectionStatus("Connected");
        final MonumentApiClient apiClient = DeviceFixture.apiClient(context, preferences);
        final UserStatus userStatus = new DeviceCapabilities(preferences);
        final ClientApiInterceptor client = new ClientApiInterceptor(new ClientApiHeadersProvider(context, preferences));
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
        shareLogs();
        assertEquals("[start, cleanup, success]", outcome.toString());
        assertEquals(1, device.server.getClientLogs().size());
        // The archive holds the app's own log (logback's file in the data folder's logs/), under its folder.
        assertTrue(new String(device.server.getClientLogs().get(0), "ISO-8859-1").contains("diagnostics/log.txt"));
    }

    /** A log service that answers the upload with an error status leaves the logs not sent. */
    @Test
    public void logsTheServiceRefusesAreNotReportedAsSent() throws Exception {
        System.setProperty("logs.address", "http://" + device.server.getHost() + ":" + device.server.getPort() + "/gone");
        shareLogs();
        assertEquals("[start, cleanup, error]", outcome.toString());
    }

    /** Starts the sharing and waits for its outcome, recorded in outcome. */
    private void shareLogs() throws InterruptedException {
        presenter.start(new DiagnosticLogsPresenter.Listener() {
            @Override public void onStart() { outcome.add("start"); }
            @Override public void onError() { outcome.add("error"); }
            @Override public void onCleanup() { outcome.add("cleanup"); }
            @Override public void onSuccess() { outcome.add("success"); }
        });
        MainScreen.await(() -> outcome.contains("success") || outcome.contains("error"));
    }
}
