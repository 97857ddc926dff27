package app.factoryreset2;

import android.content.Context;

import com.elmera.stub.device.BluetoothStack;
import com.elmera.stub.device.SetupDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UserStatus;
import app.device.DeviceCapabilities;
import app.factoryreset.BleConnection;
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
import io.reactivex.plugins.RxJavaPlugins;
import setup.SetupViewModel;
import testing.DeviceFixture;
import testing.MainScreen;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Factory reset (job 11): the serial the user typed is sent to the device over Bluetooth; only a
 * device that answers that it is this serial ("RS1") is reset, through the cloud, which then waits
 * for the owner's confirmation by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetupPresenterTest {

    private DeviceFixture device;
    private PreferenceStore preferences;
    private DeviceSetupPresenter presenter;
    private final DeviceSetupViewModel viewModel = new DeviceSetupViewModel();
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        device = new DeviceFixture();
        System.setProperty("relay.address", "http://" + device.server.getHost() + ":" + device.server.getPort());
        BluetoothStack.putInRange(new SetupDevice(device.server.getSerial(), 12, true, device.server.getHost()));
        preferences = new PreferenceStore(context);
        final UserStatus userStatus = new DeviceCapabilities(preferences);
        final ClientApiInterceptor client = new ClientApiInterceptor(new ClientApiHeadersProvider(context, preferences));
        final CloudApiInterceptor cloud = new CloudApiInterceptor(new CloudApiHeadersProvider(preferences));
        final MonumentApiClient apiClient = new MonumentApiClient(new ThumbnailLoader(client, userStatus),
                new ThumbnailWriter(cloud, userStatus), new MonumentApiService(cloud),
                new WifiServiceDiscovery(context), preferences);
        presenter = new DeviceSetupPresenter(apiClient, viewModel, preferences,
                new BleConnection(context, new SetupViewModel()));
        presenter.attachView(view.as(FactoryResetCallbacks.class, context));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        System.clearProperty("relay.address");
        RxJavaPlugins.reset();
        device.close();
    }

    @Test
    public void theDeviceWithTheTypedSerialIsResetThroughTheCloud() throws Exception {
        viewModel.serialNumber = device.server.getSerial();

        presenter.startSetup();

        MainScreen.await(() -> view.calls.contains("onMonumentConnected"));
        assertEquals(device.server.getSerial(), preferences.getSerialNumber());
        assertNotNull(viewModel.getToken());
        assertTrue(preferences.isAwaitFactoryResetConfirmation());
    }

    @Test
    public void anotherSerialResetsNothing() throws Exception {
        viewModel.serialNumber = "312A12-99999999";
        final int requests = device.server.getRequestCount();

        presenter.startSetup();

        MainScreen.await(() -> view.calls.contains("onResetCancelled"));
        assertEquals(requests, device.server.getRequestCount());
        assertFalse(preferences.isAwaitFactoryResetConfirmation());
        assertFalse(view.calls.contains("onMonumentConnected"));
    }
}
