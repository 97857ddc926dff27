package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    /** Runs the main looper until the condition holds (Bluetooth and requests run on their own threads). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T follow(Activity screen, Class<T> expected) throws Exception {
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T next = AndroidHost.launch(intent);
        AndroidHost.destroyFinished();
        return next;
    }

    private static int typeSerial(View view, String serial) {
        if (view instanceof EditText) {
            ((EditText) view).setText(serial.substring(0, 1));
            return 1;
        }
        int typed = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            typed += typeSerial(((ViewGroup) view).getChildAt(i), serial.substring(typed));
        }
        return typed;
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
        AppOnPhone.binding(((ViewGroup) connect.findViewById(android.R.id.content)).getChildAt(0), FormInputBinding.class)
                .titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment options = (DialogFragment) connect.getSupportFragmentManager().findFragmentByTag("CloudConnectOptionsDialog");
        options.requireView().findViewById(R.id.factory_reset).performClick();

        FactoryResetActivity reset = follow(connect, FactoryResetActivity.class);
        typeSerial(reset.findViewById(R.id.serialNumber), server.getSerial().replace("-", ""));
        MainScreen.find(reset.findViewById(android.R.id.content), android.widget.Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment warning = (DialogFragment) reset.getSupportFragmentManager().findFragmentByTag("factory_reset");
        warning.getDialog().findViewById(R.id.button_positive).performClick();

        // The device confirms the serial over Bluetooth; the cloud mails its owner.
        FactoryResetVerificationActivity verification = follow(reset, FactoryResetVerificationActivity.class);
        PreferenceStore settings = new PreferenceStore(app);
        assertTrue(settings.isAwaitFactoryResetConfirmation());
        assertEquals(server.getSerial(), settings.getSerialNumber());

        server.approve("ana@example.com");
        until(() -> !settings.isAwaitFactoryResetConfirmation());
        SelectionItemBinding screen = AppOnPhone.binding(verification.findViewById(android.R.id.content), SelectionItemBinding.class);
        until(screen.confirmButton::isEnabled);
        screen.confirmButton.performClick();
        assertTrue(verification.isFinishing());
    }
}
