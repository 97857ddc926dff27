/*
 * Walks the app's sign-in screens, started from the launcher intent, while the app talks to a
 * DeviceServer through the relay.address system property set in setUp. Helpers navigate with
 * MainScreen.follow, which yields the next started screen, and read views through their generated
 * bindings under the content root. The server plays the cloud and the device: it issues invite
 * tokens, approves verification mails, holds user and client rows, and reports a serial and device
 * version. Each test then checks both the screen reached and the PreferenceStore and server rows
 * that the step must have written. The shared view models are emptied first, so no test sees state
 * that an earlier one left behind.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.MainScreen.find;
import static testing.MainScreen.follow;
import static testing.MainScreen.typeSerial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.link.DeepLinkHandlerActivity;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.setup.congrats.CongratsActivity;
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.app.ui.setup.existing.ConnectExistingActivity;
import com.elmera.app.ui.setup.existing.monumentnotfound.MonumentNotFoundActivity;
import com.elmera.app.ui.setup.manualserialentry.ManualSerialEntryActivity;
import com.elmera.app.ui.setup.newdevice.NewDeviceSetupActivity;
import com.elmera.app.ui.setup.newuser.NewUserActivity;
import com.elmera.app.ui.setup.options.SetupOptionsActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.app.ui.setup.userlist.UserListActivity;
import com.elmera.app.ui.setup.v2.connect.CloudConnectActivity;
import com.elmera.app.ui.setup.v2.connect.invite.InputInviteTokenActivity;
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;
import com.elmera.app.ui.setup.v2.existing.ConnectExisting2Activity;
import com.elmera.app.ui.setup.v2.paywall.PaywallActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.stub.server.DeviceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import accountsetup.CloudConnectViewModel;
import app.databinding.ActionLayerBinding;
import app.databinding.ActionRowBinding;
import app.databinding.ActivityEmailConfirmationBinding;
import app.databinding.EditFormBinding;
import app.databinding.InviteTokenBindingBase;
import app.databinding.FormInputBinding;
import app.databinding.LoginBinding;
import app.databinding.ThreeButtonBinding;
import app.databinding.UploadTypeBinding;
import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.MainScreen;
import viewmodel.ViewModelRegistry;

/**
 * Signing in with a cloud account from the launcher, on the relay of the server stand-in: an
 * invited user by the code from the mail (then the unpaid account's paywall) or
 * by the invite link, and a user of a device set up before, first or second
 * generation; the sign-in's options lead to the setup each of their rows names.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSetupFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same preferences that the app writes, so each step's stored outcome can be checked
     * as the flow goes.
     */
    private final PreferenceStore settings = new PreferenceStore(app);
    private DeviceServer server;

    @Before
    public void setUp() throws Exception {
        // Each test is a new process: the setup's shared view models start empty.
        ViewModelRegistry.getInstance().clear(SetupViewModel.class);
        ViewModelRegistry.getInstance().clear(CloudConnectViewModel.class);
        // Started before the property below, because the relay address needs the server's host and
        // port.
        server = new DeviceServer().start();
        System.setProperty("relay.address", "http://" + server.getHost() + ":" + server.getPort());
        // A fresh WorkManager is needed before the host starts the app, so that work queued by one
        // test does not carry over.
        AndroidHost.newWorkManager();
        AndroidHost.start(app);
    }

    @After
    public void tearDown() throws Exception {
        // The app stops first, so nothing still running reaches a cleared property or a stopped
        // server.
        AndroidHost.stop();
        // The flows set the current user, as one test asserts, so it is reset for the next test.
        CurrentUser.reset();
        System.clearProperty("relay.address");
        server.shutdown();
    }

    /**
     * Returns the root of the screen's own layout, the first child of the framework's content
     * frame, which find and the binding helpers search below.
     */
    private static View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The launcher, then the e-mail typed on the sign-in screen it leads to. */
    private CloudConnectActivity signIn(String email) throws Exception {
        Activity launcher = AndroidHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        SetupStartActivity start = follow(launcher, SetupStartActivity.class);
        // The start screen's first button leads to the sign-in.
        MainScreen.tap(find(content(start), Button.class));
        CloudConnectActivity connect = follow(start, CloudConnectActivity.class);
        find(content(connect), EditText.class).setText(email);
        // Submitting the address decides the next screen: invite entry, verification or a device
        // prompt, by what the server knows of that address.
        MainScreen.tap(find(content(connect), Button.class));
        return connect;
    }

    /** The launcher, then the sign-in screen's options and their "set up" row. */
    private SetupOptionsActivity setupOptions() throws Exception {
        Activity launcher = AndroidHost.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        SetupStartActivity start = follow(launcher, SetupStartActivity.class);
        MainScreen.tap(find(content(start), Button.class));
        CloudConnectActivity connect = follow(start, CloudConnectActivity.class);
        // Tapping the form's title text opens the options dialog instead of submitting.
        MainScreen.tap(AppOnPhone.binding(content(connect), FormInputBinding.class).titleText);
        // The dialog is added asynchronously, so it is awaited by its tag before its row can be
        // tapped.
        MainScreen.await(() -> connect.getSupportFragmentManager().findFragmentByTag("CloudConnectOptionsDialog") != null);
        // The monument1 row of the dialog leads to the setup options screen.
        MainScreen.tap(((DialogFragment) connect.getSupportFragmentManager().findFragmentByTag("CloudConnectOptionsDialog"))
                .requireView().findViewById(R.id.monument1));
        return follow(connect, SetupOptionsActivity.class);
    }

    private static UsernameInputActivity typeName(UsernameInputActivity screen, String name) {
        // The name field and the submit button share one layout, read through LoginBinding.
        LoginBinding form = AppOnPhone.binding(content(screen), LoginBinding.class);
        form.inputField.setText(name);
        MainScreen.tap(form.submitButton);
        return screen;
    }

    /** The verification screen tells where the link went; the owner of that e-mail follows it. */
    private ActionLayerBinding verify(EmailVerificationActivity screen, String email) throws Exception {
        ActionLayerBinding verification = AppOnPhone.binding(content(screen), ActionLayerBinding.class);
        // The label must name the address the link was sent to.
        assertEquals(app.getString(R.string.cloud_verification_email, email), verification.label.getText().toString());
        // The action stays disabled until the server has recorded the approval, so the approval is
        // what the await below depends on.
        assertFalse(verification.actionButton.isEnabled());
        // Approving on the server is what the app's status check observes; the button enables when
        // the app sees it.
        server.approve(email);
        MainScreen.await(verification.actionButton::isEnabled);
        return verification;
    }

    @Test
    public void anInvitedUserJoinsAndThePaywallStopsTheUnpaidAccount() throws Exception {
        // The returned token is the code the invited user would read from the mail.
        String token = server.invite("guest@example.com", "Ana");
        CloudConnectActivity connect = signIn("guest@example.com");

        // The invite names who invited; its code is typed from the mail.
        InputInviteTokenActivity invite = follow(connect, InputInviteTokenActivity.class);
        InviteTokenBindingBase code = AppOnPhone.binding(content(invite), InviteTokenBindingBase.class);
        // The title names the inviter passed to invite above.
        assertEquals(app.getString(R.string.cloud_connect_invite_title, "Ana"), code.titleText.getText().toString());
        // Submitting is disabled until a code has been typed, then enables after the edit, hence
        // the await.
        assertFalse(code.submitButton.isEnabled());
        code.inputEdit.setText(token);
        MainScreen.await(code.submitButton::isEnabled);
        MainScreen.tap(code.submitButton);
        UsernameInputActivity username = typeName(follow(invite, UsernameInputActivity.class), "Guest");

        EmailVerificationActivity verification = follow(username, EmailVerificationActivity.class);
        // The service type is stored as cloud before the verification step finishes.
        assertEquals("cloud", settings.getServiceType());
        MainScreen.tap(verify(verification, "guest@example.com").actionButton);
        // A verified but unpaid account keeps the setup status.
        assertEquals("setup", settings.getCloudAccountStatus());

        // No purchase: the store answers unpaid, so the account stays in setup on the paywall.
        PaywallActivity paywall = follow(verification, PaywallActivity.class);
        // Idling lets the store's answer arrive; no screen opens and the status stays setup.
        MainScreen.tap(paywall.findViewById(R.id.action_button));
        AppOnPhone.idle();
        assertNull(shadowOf(paywall).getNextStartedActivity());
        assertEquals("setup", settings.getCloudAccountStatus());

        // Leaving without a subscription says that the account goes, and its link deletes it (the
        // cloud's stored address cannot be reached here: it is pointed at the stand-in).
        int user = settings.getStoredUserId();
        settings.setMonumentAddress(server.getHost(), "remote");
        MainScreen.tap(paywall.findViewById(R.id.close_button));
        MainScreen.await(() -> paywall.getSupportFragmentManager().findFragmentByTag("paywall_setup_cancel") != null);
        ThreeButtonBinding leave = AppOnPhone.binding(((DialogFragment) paywall.getSupportFragmentManager()
                .findFragmentByTag("paywall_setup_cancel")).requireView(), ThreeButtonBinding.class);
        assertEquals(app.getString(R.string.paywall_cancel_text), leave.message.getText().toString());
        assertEquals(app.getString(R.string.paywall_setup_cancel), leave.cancelButton.getText().toString());
        // The cancel button is the one that leaves, and the app returns to the start screen.
        MainScreen.tap(leave.cancelButton);
        follow(paywall, SetupStartActivity.class);
        // Both the server's user row and the stored status must be gone, so a later sign-in starts
        // from nothing.
        assertNull(server.getRow("User", user));
        assertNull(settings.getCloudAccountStatus());
    }

    @Test
    public void theSignInsOptionsOpenTheSetupThatEachRowNames() throws Exception {
        SetupOptionsActivity options = setupOptions();
        MainScreen.tap(AppOnPhone.withText(content(options), app.getString(R.string.setup_options_new_device)));
        // getNextStartedActivity takes the intent off the shadow's queue, so the second check sees
        // only the intent from the second tap.
        assertEquals(NewDeviceSetupActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        MainScreen.tap(AppOnPhone.withText(content(options), app.getString(R.string.setup_options_existing_device)));
        assertEquals(ConnectExistingActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountMadeWhileThePhoneTurnsIsKept() throws Exception {
        SetupOptionsActivity options = setupOptions();
        MainScreen.tap(AppOnPhone.withText(content(options), app.getString(R.string.setup_options_new_device)));
        NewDeviceSetupActivity signup = follow(options, NewDeviceSetupActivity.class);
        EditFormBinding form = AppOnPhone.binding(content(signup), EditFormBinding.class);
        // Fields are filled before the scheduler swap, so only the submit's request is held back.
        form.emailField.setText("sam@example.com");
        form.passwordField.setText("long enough");

        // The phone turns while the account is being made: the answer comes once the screen that asked is gone.
        TestScheduler request = new TestScheduler();
        // Every io scheduler the app asks for is replaced, so the sign-up request waits on this
        // TestScheduler until triggered.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> request);
        MainScreen.tap(find(content(signup), Button.class));
        // Restored right after the tap, so work scheduled after recreation runs on the normal io
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Recreating destroys the screen that sent the request, and the answer is released only
        // after that.
        signup.recreate();
        request.triggerActions();
        AppOnPhone.idle();
        // A non-empty key and a server row with the typed address show that the answer was still
        // stored after the screen was gone.
        assertFalse(settings.getCloudApiKey().isEmpty());
        assertEquals("sam@example.com", server.getRow("User", settings.getGlobalUserId()).get("email").getAsString());
    }

    @Test
    public void anInviteLinkLeadsToTheVerificationOfItsEmail() throws Exception {
        String token = server.invite("guest@example.com", "Ana");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://c1.cloud.example/accept-invite?email=guest@example.com&token=" + token))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route the browsable link to the deep link handler, so this checks the
        // resolution before the link is delivered.
        assertEquals(DeepLinkHandlerActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo.name);
        // Built directly with the link, as the system would deliver it, rather than from the
        // launcher.
        Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, link).setup().get();

        // The link carries address and token, so the flow skips the code entry and goes straight
        // to the name.
        UsernameInputActivity username = typeName(follow(handler, UsernameInputActivity.class), "Guest");
        EmailVerificationActivity verification = follow(username, EmailVerificationActivity.class);
        verify(verification, "guest@example.com");
        // Verification through the link leaves the account in the same setup status as the typed
        // code does.
        assertEquals("setup", settings.getCloudAccountStatus());
    }

    @Test
    public void aUserOfADeviceSetUpBeforeConnectsByItsSerialAsANewUser() throws Exception {
        // An existing cloud account of the device kind; the sign-in then offers a prompt instead
        // of invite or verification.
        server.addCloudAccount("ana@example.com", "Ana", "device");
        // The phone is on Wi-Fi, where the app looks for the device first.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Wi-Fi capabilities are set on the active network, since the search step looks at the
        // transport.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);

        CloudConnectActivity connect = signIn("ana@example.com");
        MainScreen.await(() -> connect.getSupportFragmentManager().findFragmentByTag("monument1_email") != null);
        DialogFragment prompt = (DialogFragment) connect.getSupportFragmentManager().findFragmentByTag("monument1_email");
        // Accepting the prompt leads to the device search.
        MainScreen.tap(prompt.getDialog().findViewById(R.id.button_positive));

        // No device answers the search on the Wi-Fi: when its time is up (on the main looper's clock)
        // the serial is asked for.
        ConnectExistingActivity search = follow(connect, ConnectExistingActivity.class);
        AppOnPhone.idle();
        // Idling alone runs no timed work: the search is still waiting, so no next screen has
        // started.
        assertNull(shadowOf(search).getNextStartedActivity());
        // Advancing the main looper's clock by 30 seconds lets the search's timeout fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        MonumentNotFoundActivity notFound = follow(search, MonumentNotFoundActivity.class);
        MainScreen.tap(AppOnPhone.withText(content(notFound), app.getString(R.string.setup_monument_not_found_enter_serial)));

        ManualSerialEntryActivity entry = follow(notFound, ManualSerialEntryActivity.class);
        // A serial the server does not report, so entry must stop with an error dialog and start
        // no screen.
        typeSerial(entry.findViewById(R.id.serialNumber), "312A1200000000");
        MainScreen.tap(find(content(entry), Button.class));
        MainScreen.await(() -> entry.getSupportFragmentManager().findFragmentByTag("monument_not_found_error") != null);
        assertNull(shadowOf(entry).getNextStartedActivity());
        // The server's serial without its dashes, the form the field takes, as the factory reset
        // helper also types it.
        typeSerial(entry.findViewById(R.id.serialNumber), server.getSerial().replace("-", ""));
        MainScreen.tap(find(content(entry), Button.class));

        // Not one of the device's users yet: the row after them makes one.
        UserListActivity users = follow(entry, UserListActivity.class);
        // Once the serial is accepted, the stored client address is the server's host.
        assertEquals(server.getHost(), settings.getCurrentClientAddress());
        RecyclerView rows = find(content(users), RecyclerView.class);
        // More than one row must be present, because the last row is the one that makes a new
        // user.
        MainScreen.await(() -> rows.getChildCount() > 1);
        MainScreen.tap(rows.getChildAt(rows.getChildCount() - 1));
        NewUserActivity newUser = follow(users, NewUserActivity.class);
        find(content(newUser), EditText.class).setText("Ben");
        MainScreen.tap(find(content(newUser), Button.class));

        // The device's owner approves the access by e-mail; the app then gets a client of its own.
        EmailConfirmationActivity confirmation = follow(newUser, EmailConfirmationActivity.class);
        ActivityEmailConfirmationBinding confirmed = AppOnPhone.binding(content(confirmation), ActivityEmailConfirmationBinding.class);
        // No client id is stored before the owner approves.
        assertEquals(0, settings.getClientId());
        // The approval is recorded under the user name typed above.
        server.approve("Ben");
        // The action button is shown only after the approval reaches the app; the serial is stored
        // by then.
        MainScreen.await(confirmed.actionButton::isShown);
        assertEquals(server.getSerial(), settings.getSerialNumber());
        // The phone's user is the one made on the device for it, known to its client there.
        int user = server.getRow("Client", settings.getClientId()).get("user_id").getAsInt();
        assertEquals("Ben", server.getRow("User", user).get("name").getAsString());
        assertEquals(user, CurrentUser.getUserId());
        // After confirmation the flow runs upload choice, congratulations and the main screen in
        // that order, each reached by its screen's button.
        MainScreen.tap(confirmed.actionButton);

        UploadPreferenceActivity upload = follow(confirmation, UploadPreferenceActivity.class);
        MainScreen.tap(AppOnPhone.binding(content(upload), UploadTypeBinding.class).saveButton);
        CongratsActivity congrats = follow(upload, CongratsActivity.class);
        MainScreen.tap(AppOnPhone.binding(content(congrats), ActionRowBinding.class).button);
        follow(congrats, MainActivity.class);
    }

    @Test
    public void aUserOfASecondGenerationDeviceConnectsWithTheAddressTheVerificationGave() throws Exception {
        // The second device version makes the verification answer carry the device's address, so
        // no Wi-Fi search or serial entry follows.
        server.setDeviceVersion(2);
        server.addCloudAccount("ana@example.com", "Ana", "device");
        CloudConnectActivity connect = signIn("ana@example.com");

        EmailVerificationActivity verification = follow(connect, EmailVerificationActivity.class);
        MainScreen.tap(verify(verification, "ana@example.com").actionButton);

        // The verification gave the device's address: its client is created there at once.
        ConnectExisting2Activity existing = follow(verification, ConnectExisting2Activity.class);
        follow(existing, UploadPreferenceActivity.class);
        assertEquals(2, settings.getDeviceVersion());
        // A positive client id shows that the client was created on the device at once.
        assertTrue(settings.getClientId() > 0);
    }
}
