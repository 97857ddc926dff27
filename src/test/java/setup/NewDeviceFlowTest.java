package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.setup.monumentconnection.MonumentConnectionActivity;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity;
import com.elmera.app.ui.setup.wifipassword.WifiPasswordActivity;
import com.elmera.app.ui.setup.wifiselection.WifiSelectionActivity;
import com.elmera.stub.device.BluetoothStack;
import com.elmera.stub.device.SetupDevice;
import com.elmera.stub.server.DeviceServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.InputFormBinding;
import app.preferences.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import testing.AndroidHost;
import setup.SetupViewModel;
import testing.AppOnPhone;
import testing.MainScreen;
import viewmodel.ViewModelRegistry;

/**
 * Job 6: a new device is set up over Bluetooth: found, its Wi-Fi chosen and its password typed
 * (an empty one is refused, a wrong one is told), then it joins the network and the phone gets a
 * client on it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceServer server;

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        RxJavaPlugins.reset();
        server.shutdown();
    }

    private static WifiConnectionActivity typePassword(WifiPasswordActivity screen, String password) throws Exception {
        InputFormBinding form = AppOnPhone.binding(screen.findViewById(android.R.id.content), InputFormBinding.class);
        form.inputField.setText(password);
        MainScreen.tap(form.submitButton);
        return MainScreen.follow(screen, WifiConnectionActivity.class);
    }

    @Test
    public void theNewDeviceJoinsTheChosenWifiAndThePhoneBecomesItsClient() throws Exception {
        server = new DeviceServer().start();
        BluetoothStack.putInRange(new SetupDevice(server.getSerial(), 12, false, server.getHost())
                .withNetwork("Home", "secret"));
        PreferenceStore settings = new PreferenceStore(app);
        // A new process, with the setup session and the account the e-mail confirmation leaves.
        ViewModelRegistry.getInstance().clear(SetupViewModel.class);
        ViewModelRegistry.getInstance().get(SetupViewModel.class).setUserName("Nina");
        settings.setDeviceVersion(2);

        Activity permission = AndroidHost.launch(new Intent(app, ConnectionPermissionRequestActivity.class));
        MonumentConnectionActivity search = MainScreen.follow(permission, MonumentConnectionActivity.class);
        WifiSelectionActivity selection = MainScreen.follow(search, WifiSelectionActivity.class);
        assertEquals(server.getSerial(), settings.getSerialNumber());

        RecyclerView networks = MainScreen.find(selection.findViewById(android.R.id.content), RecyclerView.class);
        MainScreen.await(() -> networks.getChildCount() > 0);
        MainScreen.tap(networks.getChildAt(0));
        WifiPasswordActivity password = MainScreen.follow(selection, WifiPasswordActivity.class);

        InputFormBinding form = AppOnPhone.binding(password.findViewById(android.R.id.content), InputFormBinding.class);
        MainScreen.tap(form.submitButton);
        assertNotNull(form.inputLayout.getError());
        assertNull(shadowOf(password).getNextStartedActivity());

        // A wrong password: the device does not join, and the app says so.
        WifiConnectionActivity connection = typePassword(password, "wrong");
        MainScreen.await(() -> connection.getSupportFragmentManager().findFragmentByTag("wrong_wifi_password_error") != null);
        MainScreen.tap(((DialogFragment) connection.getSupportFragmentManager().findFragmentByTag("wrong_wifi_password_error"))
                .getDialog().findViewById(R.id.button_positive));

        WifiConnectionActivity joined = typePassword(MainScreen.follow(connection, WifiPasswordActivity.class), "secret");
        MainScreen.follow(joined, UploadPreferenceActivity.class);
        assertEquals(server.getHost(), settings.getCurrentClientAddress());
        assertEquals(1, settings.getClientId());
    }
}
