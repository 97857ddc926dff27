/*
 * Resets a previously set up device from the sign-in options while the app talks to a DeviceServer
 * through relay.address and a SetupDevice placed in Bluetooth range. The reset helper types a
 * serial and accepts the factory_reset warning; with the device's own serial the app stores the
 * serial and an awaiting-confirmation flag and opens the verification screen, whose confirm button
 * enables only after the server records the owner's approval. Confirming returns to the start
 * screen, and the stored serial is then cleared. A serial that is not the device's must show the
 * invalid serial dialog and send no request. A failing confirmation link must end in a toast, with
 * nothing reaching RxJava's error handler.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.elmera.android.R;
import com.elmera.app.ui.setup.factoryreset.FactoryResetActivity;
import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;
import com.elmera.stub.device.BluetoothStack;
import com.elmera.stub.device.SetupDevice;
import com.elmera.stub.server.DeviceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import accountsetup.CloudConnectViewModel;
import app.databinding.FormInputBinding;
import app.databinding.ActivityFactoryResetVerificationBinding;
import app.factoryreset2.DeviceSetupViewModel;
import app.preferences.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.MainScreen;
import viewmodel.ViewModelRegistry;

/**
 * A device that was set up before is reset from the sign-in's options: its serial goes
 * to it over Bluetooth, the cloud asks its owner by e-mail, and once approved the setup starts
 * anew; a serial that is not the device's resets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryResetFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceServer server;

    @Before
    public void setUp() throws Exception {
        // A new process: the shared view models start empty.
        ViewModelRegistry.getInstance().clear(DeviceSetupViewModel.class);
        ViewModelRegistry.getInstance().clear(CloudConnectViewModel.class);
        server = new DeviceServer().start();
        // The owner whose address the reset verification is mailed to.
        server.addUser("Ana", "ana@example.com");
        System.setProperty("relay.address", "http://" + server.getHost() + ":" + server.getPort());
        // The device in range is built over the same server, so the serial it confirms over
        // Bluetooth is the server's serial.
        BluetoothStack.putInRange(new SetupDevice(server, 12, true));
        AndroidHost.newWorkManager();
        AndroidHost.start(app);
    }

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        // Undoes the error handler set by the last test, so it cannot collect errors from later
        // tests.
        RxJavaPlugins.reset();
        System.clearProperty("relay.address");
        server.shutdown();
    }

    /** Types the serial on the reset screen and confirms the warning. */
    private static void reset(FactoryResetActivity screen, String serial) {
        // Dashes are removed because the field takes the serial without them.
        MainScreen.typeSerial(screen.findViewById(R.id.serialNumber), serial.replace("-", ""));
        MainScreen.tap(MainScreen.find(screen.findViewById(android.R.id.content), Button.class));
        // Idling lets the warning dialog be added before it is looked up by its tag.
        AppOnPhone.idle();
        DialogFragment warning = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("factory_reset");
        MainScreen.tap(warning.getDialog().findViewById(R.id.button_positive));
    }

    /**
     * Waits until the tagged dialog is added, since dialogs appear asynchronously, then returns
     * it.
     */
    private static DialogFragment dialog(FragmentActivity screen, String tag) throws InterruptedException {
        MainScreen.await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theOwnerApprovesTheResetOfTheDeviceWithTheTypedSerial() throws Exception {
        Activity launcher = AndroidHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        SetupStartActivity start = MainScreen.follow(launcher, SetupStartActivity.class);
        MainScreen.tap(MainScreen.find(start.findViewById(android.R.id.content), Button.class));
        CloudConnectActivity connect = MainScreen.follow(start, CloudConnectActivity.class);
        FormInputBinding signIn = AppOnPhone.binding(connect.findViewById(android.R.id.content), FormInputBinding.class);
        signIn.inputEdit.setText("ana@example.com");
        // The title text opens the options dialog, whose factory_reset row starts the reset.
        MainScreen.tap(signIn.titleText);
        MainScreen.tap(dialog(connect, "CloudConnectOptionsDialog").requireView().findViewById(R.id.factory_reset));

        // The device confirms the serial over Bluetooth; the cloud mails its owner.
        FactoryResetActivity reset = MainScreen.follow(connect, FactoryResetActivity.class);
        reset(reset, server.getSerial());
        FactoryResetVerificationActivity verification = MainScreen.follow(reset, FactoryResetVerificationActivity.class);
        PreferenceStore settings = new PreferenceStore(app);
        // The flag and the serial are both stored before the owner has answered, so they are kept
        // while the app waits for the approval.
        assertTrue(settings.isAwaitFactoryResetConfirmation());
        assertEquals(server.getSerial(), settings.getSerialNumber());
        ActivityFactoryResetVerificationBinding screen = AppOnPhone.binding(verification.findViewById(android.R.id.content), ActivityFactoryResetVerificationBinding.class);
        assertEquals(app.getString(R.string.cloud_verification_email, "ana@example.com"), screen.title.getText().toString());
        // Confirm stays disabled until the app sees the server's approval.
        assertFalse(screen.confirmButton.isEnabled());

        server.approve("ana@example.com");
        MainScreen.await(screen.confirmButton::isEnabled);
        // The flag is cleared as soon as the approval is seen, before the user confirms.
        assertFalse(settings.isAwaitFactoryResetConfirmation());
        MainScreen.tap(screen.confirmButton);

        // The setup starts anew and says that the device was reset.
        SetupStartActivity again = MainScreen.follow(verification, SetupStartActivity.class);
        // The start screen shows a dialog after the reset, and the stored serial is cleared
        // afterwards.
        MainScreen.tap(dialog(again, "post_factory_reset").getDialog().findViewById(R.id.button_positive));
        assertNull(settings.getSerialNumber());
    }

    @Test
    public void anotherSerialResetsNothing() throws Exception {
        // Opened directly, because the check of the serial needs no sign-in.
        FactoryResetActivity reset = AndroidHost.launch(new Intent(app, FactoryResetActivity.class));
        // Counted before the entry, so any request caused by the wrong serial would change it.
        int requests = server.getRequestCount();
        reset(reset, "312A12-99999999");

        dialog(reset, "invalid_serial_error");
        // An unchanged count shows that the serial was refused before anything was sent.
        assertEquals(requests, server.getRequestCount());
        assertFalse(new PreferenceStore(app).isAwaitFactoryResetConfirmation());
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void aConfirmationLinkThatCannotBeSentShowsAnError() throws Exception {
        // What reaches RxJava's error handler crashes the app on a phone.
        List<Throwable> crashes = new ArrayList<>();
        // Collects what the handler receives instead of letting it crash the test process.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The screen reads its token from the shared view model, so the token is set before the
        // screen is launched.
        ViewModelRegistry.getInstance().get(DeviceSetupViewModel.class).setToken("token");
        AndroidHost.launch(new Intent(app, FactoryResetVerificationActivity.class)
                .putExtra("arg_confirmation_url", "http://127.0.0.1:1/confirm"));
        MainScreen.await(() -> ShadowToast.getLatestToast() != null);
        // The empty list shows that the failure was handled on the screen, by the toast, and never
        // reached the error handler.
        assertEquals("[]", crashes.toString());
    }
}
