/*
 * Checks the settings connection status against a DeviceFixture server, through SettingsPresenter,
 * a ConnectionStatusViewModel and a RecordingView. One fetch fills the view model and caches the
 * device's Ethernet address in preferences. After the server is shut down, the presenter must on
 * its own switch the screen to the last known data and to "Disconnected".
 */
package app.settings2;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import testing.DeviceFixture;
import testing.MainScreen;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Connection status (settings): the device's network as it reports it; when the device stops
 * answering, the screen shows it disconnected with the last known address.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionStatusPresenterTest {

    private DeviceFixture device;
    private PreferenceStore preferences;
    private SettingsPresenter presenter;
    /**
     * The presenter writes into this view model and the test reads it back, so it is shared
     * between the two.
     */
    private final ConnectionStatusViewModel viewModel = new ConnectionStatusViewModel();
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        device = new DeviceFixture();
        preferences = device.setUpPhone(context);
        final MonumentApiClient apiClient = DeviceFixture.apiClient(context, preferences);
        presenter = new SettingsPresenter(apiClient, preferences, viewModel);
        presenter.attachView(view.as(ConnectionStatusView.class, context));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        device.close();
    }

    @Test
    public void theDevicesNetworkIsShownAndItsLossShowsTheLastKnownAddress() throws Exception {
        final String host = device.server.getHost();

        presenter.fetchDeviceSettings();

        // updateNetworkIcons is the call awaited as the sign that the fetch has finished; only
        // then are the status text, the view model and the cache checked.
        MainScreen.await(() -> view.calls.contains("updateNetworkIcons"));
        assertEquals("Connected", view.argumentsOf("setConnectionStatus")[0]);
        assertTrue(viewModel.ethernetConnected().get());
        assertTrue(viewModel.ethernetIp().get().contains(host));
        // This cached address is the last known one the screen falls back on once the device stops
        // answering.
        assertEquals(host, preferences.getCachedEthernetIp());

        // The test makes no further call after this, so the presenter itself has to notice that
        // the device is gone.
        device.server.shutdown();

        MainScreen.await(() -> view.calls.contains("showOnlyLastKnownData"));
        // The status text is awaited on its own, by its value, rather than being asserted once
        // showOnlyLastKnownData has appeared.
        MainScreen.await(() -> "Disconnected".equals(view.argumentsOf("setConnectionStatus")[0]));
    }
}
