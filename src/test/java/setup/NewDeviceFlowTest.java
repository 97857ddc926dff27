package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.setup.congrats.CongratsActivity;
import com.elmera.app.ui.setup.monumentconnection.MonumentConnectionActivity;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;
import com.elmera.app.ui.setup.v2.service.ServiceSelectionActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity;
import com.elmera.app.ui.setup.wifipassword.WifiPasswordActivity;
import com.elmera.app.ui.setup.wifiselection.WifiSelectionActivity;
import com.elmera.stub.device.BluetoothStack;
import com.elmera.stub.device.SetupDevice;
import com.elmera.stub.server.DeviceServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import accountsetup.CloudConnectViewModel;
import app.databinding.ActionLayerBinding;
import app.databinding.CardBinding;
import app.databinding.FormInputBinding;
import app.databinding.InputFormBinding;
import app.databinding.LoginBinding;
import app.databinding.UploadTypeBinding;
import app.preferences.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.LocationSettingsOn;
import testing.MainScreen;
import viewmodel.ViewModelRegistry;

/**
 * Jobs 5, 9 and 6 as a new user goes through them from the launcher: e-mail, name and service,
 * the e-mail verification, then the new device over Bluetooth: found, its Wi-Fi chosen and its
 * password typed (an empty one is refused, a wrong one is told once), it joins the network and
 * the phone becomes a client of the user typed at the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationSettingsOn.class)
public class NewDeviceFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceServer server;

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        RxJavaPlugins.reset();
        System.clearProperty("relay.address");
        server.shutdown();
    }

    private static <B extends androidx.databinding.ViewDataBinding> B screen(Activity activity, Class<B> type) {
        return AppOnPhone.binding(activity.findViewById(android.R.id.content), type);
    }

    private static WifiConnectionActivity typePassword(WifiPasswordActivity screen, String password) throws Exception {
        InputFormBinding form = screen(screen, InputFormBinding.class);
        form.inputField.setText(password);
        MainScreen.tap(form.submitButton);
        return MainScreen.follow(screen, WifiConnectionActivity.class);
    }

    private static long dialogs(Activity screen, String tag) {
        return ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> tag.equals(fragment.getTag())).count();
    }

    @Test
    public void aNewUserSetsUpANewDeviceFromTheLauncher() throws Exception {
        // A new process: the setup's shared view models start empty.
        ViewModelRegistry.getInstance().clear(SetupViewModel.class);
        ViewModelRegistry.getInstance().clear(CloudConnectViewModel.class);
        server = new DeviceServer().start();
        System.setProperty("relay.address", "http://" + server.getHost() + ":" + server.getPort());
        BluetoothStack.putInRange(new SetupDevice(server, 12, false).withNetwork("Home", "secret"));
        PreferenceStore settings = new PreferenceStore(app);
        AndroidHost.newWorkManager();
        AndroidHost.start(app);

        Activity launcher = AndroidHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        SetupStartActivity start = MainScreen.follow(launcher, SetupStartActivity.class);
        MainScreen.tap(MainScreen.find(start.findViewById(android.R.id.content), android.widget.Button.class));

        CloudConnectActivity connect = MainScreen.follow(start, CloudConnectActivity.class);
        FormInputBinding email = screen(connect, FormInputBinding.class);
        email.inputEdit.setText("not an address");
        MainScreen.tap(email.submitButton);
        AppOnPhone.idle();
        assertNotNull(email.inputLayout.getError());
        assertNull(shadowOf(connect).getNextStartedActivity());
        email.inputEdit.setText("nina@example.com");
        MainScreen.tap(email.submitButton);

        UsernameInputActivity username = MainScreen.follow(connect, UsernameInputActivity.class);
        LoginBinding name = screen(username, LoginBinding.class);
        name.inputField.setText("   ");
        MainScreen.tap(name.submitButton);
        AppOnPhone.idle();
        assertNull(shadowOf(username).getNextStartedActivity());
        name.inputField.setText("Nina");
        MainScreen.tap(name.submitButton);

        ServiceSelectionActivity service = MainScreen.follow(username, ServiceSelectionActivity.class);
        MainScreen.tap(screen(service, CardBinding.class).contentLayout);

        // The link in the mail is followed; until then the screen waits and its button is off.
        EmailVerificationActivity verification = MainScreen.follow(service, EmailVerificationActivity.class);
        ActionLayerBinding verify = screen(verification, ActionLayerBinding.class);
        assertTrue(verify.label.getText().toString().contains("nina@example.com"));
        assertFalse(verify.actionButton.isEnabled());
        server.approve("nina@example.com");
        MainScreen.await(verify.actionButton::isEnabled);
        MainScreen.tap(verify.actionButton);

        Activity permission = MainScreen.follow(verification, ConnectionPermissionRequestActivity.class);
        MonumentConnectionActivity search = MainScreen.follow(permission, MonumentConnectionActivity.class);
        WifiSelectionActivity selection = MainScreen.follow(search, WifiSelectionActivity.class);
        assertEquals(server.getSerial(), settings.getSerialNumber());

        RecyclerView networks = screen(selection, app.databinding.NoAccessPointListBinding.class).wifiList;
        MainScreen.await(() -> networks.getChildCount() > 0);
        MainScreen.tap(networks.getChildAt(0));
        WifiPasswordActivity password = MainScreen.follow(selection, WifiPasswordActivity.class);

        InputFormBinding form = screen(password, InputFormBinding.class);
        MainScreen.tap(form.submitButton);
        AppOnPhone.idle();
        assertNotNull(form.inputLayout.getError());
        assertNull(shadowOf(password).getNextStartedActivity());

        // A wrong password: the device does not join, and the app says so once.
        WifiConnectionActivity connection = typePassword(password, "wrong");
        MainScreen.await(() -> dialogs(connection, "wrong_wifi_password_error") > 0);
        AppOnPhone.idle();
        assertEquals(1, dialogs(connection, "wrong_wifi_password_error"));
        MainScreen.tap(((DialogFragment) connection.getSupportFragmentManager().findFragmentByTag("wrong_wifi_password_error"))
                .getDialog().findViewById(R.id.button_positive));

        WifiConnectionActivity joined = typePassword(MainScreen.follow(connection, WifiPasswordActivity.class), "secret");
        UploadPreferenceActivity upload = MainScreen.follow(joined, UploadPreferenceActivity.class);
        assertEquals(server.getHost(), settings.getCurrentClientAddress());

        // The client the phone got over Bluetooth is the device's, for the user typed at the start.
        JsonObject client = server.getRow("Client", settings.getClientId());
        assertEquals("Nina", server.getRow("User", client.get("user_id").getAsInt()).get("name").getAsString());

        MainScreen.tap(screen(upload, UploadTypeBinding.class).saveButton);
        CongratsActivity congrats = MainScreen.follow(upload, CongratsActivity.class);
        MainScreen.tap(screen(congrats, app.databinding.ActionRowBinding.class).button);
        MainScreen.follow(congrats, MainActivity.class);
        assertTrue(settings.isSetupCompleted());

        // The first sync pass runs the data migrations. After Home and back, a photo added on the
        // device meanwhile arrives, and the address the setup stored is still the one kept.
        MainScreen.await(() -> settings.getLastLocalTransaction() >= server.getLastTransactionId());
        AndroidHost.home();
        server.addPhoto(client.get("user_id").getAsInt(), "beach.jpg", new byte[]{1}, 1_700_000_000L);
        AndroidHost.reopen();
        MainScreen.await(() -> settings.getLastLocalTransaction() >= server.getLastTransactionId());
        assertEquals(server.getHost(), settings.getLocalAddress());
    }
}
