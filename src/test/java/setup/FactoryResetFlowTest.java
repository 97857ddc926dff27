package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.ui.setup.factoryreset.FactoryResetActivity;
import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity;
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;
import com.elmera.stub.device.BluetoothStack;
import com.elmera.stub.device.SetupDevice;
import com.elmera.stub.server.DeviceServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.FormInputBinding;
import app.factoryreset2.DeviceSetupViewModel;
import app.databinding.SelectionItemBinding;
import app.preferences.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.MainScreen;
import viewmodel.ViewModelRegistry;

/**
 * Job 11: a device that was set up before is reset from the setup's options: its serial goes to
 * it over Bluetooth, the cloud asks its owner by e-mail, and the app waits for the approval.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryResetFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceServer server;

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        RxJavaPlugins.reset();
        System.clearProperty("relay.address");
        server.shutdown();
    }

    @Test
    public void theOwnerApprovesTheResetOfTheDeviceWithTheTypedSerial() throws Exception {
        // A new process: the reset's shared view model starts empty.
        ViewModelRegistry.getInstance().clear(DeviceSetupViewModel.class);
        server = new DeviceServer().start();
        server.addUser("Ana", "ana@example.com");
        System.setProperty("relay.address", "http://" + server.getHost() + ":" + server.getPort());
        BluetoothStack.putInRange(new SetupDevice(server.getSerial(), 12, true, server.getHost()));

        CloudConnectActivity connect = AndroidHost.launch(new Intent(app, CloudConnectActivity.class));
        MainScreen.tap(AppOnPhone.binding(((ViewGroup) connect.findViewById(android.R.id.content)).getChildAt(0), FormInputBinding.class)
                .titleText);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) connect.getSupportFragmentManager().findFragmentByTag("CloudConnectOptionsDialog");
        MainScreen.tap(options.requireView().findViewById(R.id.factory_reset));

        FactoryResetActivity reset = MainScreen.follow(connect, FactoryResetActivity.class);
        MainScreen.typeSerial(reset.findViewById(R.id.serialNumber), server.getSerial().replace("-", ""));
        MainScreen.tap(MainScreen.find(reset.findViewById(android.R.id.content), android.widget.Button.class));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment warning = (DialogFragment) reset.getSupportFragmentManager().findFragmentByTag("factory_reset");
        MainScreen.tap(warning.getDialog().findViewById(R.id.button_positive));

        // The device confirms the serial over Bluetooth; the cloud mails its owner.
        FactoryResetVerificationActivity verification = MainScreen.follow(reset, FactoryResetVerificationActivity.class);
        PreferenceStore settings = new PreferenceStore(app);
        assertTrue(settings.isAwaitFactoryResetConfirmation());
        assertEquals(server.getSerial(), settings.getSerialNumber());

        server.approve("ana@example.com");
        MainScreen.await(() -> !settings.isAwaitFactoryResetConfirmation());
        SelectionItemBinding screen = AppOnPhone.binding(verification.findViewById(android.R.id.content), SelectionItemBinding.class);
        MainScreen.await(screen.confirmButton::isEnabled);
        MainScreen.tap(screen.confirmButton);
        assertTrue(verification.isFinishing());
    }
}
