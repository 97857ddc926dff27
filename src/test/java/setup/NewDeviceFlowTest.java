/*
 * Runs the whole first-use path end to end under Robolectric against a DeviceServer stub. The
 * relay address system property points at the stub, and BluetoothStack puts a SetupDevice built on
 * the same server in range with one network and its password. The test walks from screen to screen
 * with MainScreen.follow and reaches each screen's views through its data binding via the screen
 * helper. At each step it checks what the UI refuses, and afterwards what PreferenceStore and the
 * server rows hold. After setup it adds photos on the server and in the phone's media store, and
 * compares the timeline's content ids with the expected set. tearDown stops the host, resets the
 * RxJava hooks, clears the property and shuts the server down.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.storage.local.PhoneMediaStore;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.photos.PhotoView;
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
import com.elmera.app.ui.upload.ManualUploadFromMainTest;
import com.elmera.app.ui.upload.file.UploadFileActivity;
import com.elmera.app.ui.upload.folder.UploadFolderActivity;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.stub.device.BluetoothStack;
import com.elmera.stub.device.SetupDevice;
import com.elmera.stub.server.DeviceServer;

import java.awt.Color;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import accountsetup.CloudConnectViewModel;
import app.databinding.ActionLayerBinding;
import app.databinding.ActivityServiceSelectionBinding;
import app.databinding.FormInputBinding;
import app.databinding.InputFormBinding;
import app.databinding.ActivityUploadFilesBinding;
import app.databinding.LoginBinding;
import app.databinding.PhotoGridLayoutBinding;
import app.databinding.ActivityUploadFoldersBinding;
import app.databinding.UploadTypeBinding;
import app.gallery.list.GalleryItem;
import app.gallery.list.PhotoGridAdapter;
import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import testing.AndroidHost;
import testing.AppOnPhone;
import testing.DeviceFixture;
import testing.LocationSettingsOn;
import testing.MainScreen;
import viewmodel.ViewModelRegistry;

/**
 * A new device set up, signed up and used as a new user goes through them from the launcher: e-mail, name and service,
 * the e-mail verification, then the new device over Bluetooth: found, its Wi-Fi chosen and its
 * password typed (an empty one is refused, a wrong one is told once), it joins the network and
 * the phone becomes a client of the user typed at the start. Then its use: that user's photos on
 * the device and two the phone uploads show in the timeline, also in the app started anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationSettingsOn.class)
public class NewDeviceFlowTest {

    /**
     * The Robolectric application used for PreferenceStore, the permission grant and the host
     * start. The same instance is launched again after the restart.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned in the test; tearDown calls shutdown on it.
     */
    private DeviceServer server;

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        RxJavaPlugins.reset();
        // The relay property is process-wide, so leaving it set would point later tests at a
        // server that no longer runs.
        System.clearProperty("relay.address");
        server.shutdown();
    }

    /**
     * Finds the binding of type B for the activity's content root, so the test reaches views by
     * binding fields rather than by ids.
     */
    private static <B extends androidx.databinding.ViewDataBinding> B screen(Activity activity, Class<B> type) {
        return AppOnPhone.binding(activity.findViewById(android.R.id.content), type);
    }

    /**
     * Types the password into the Wi-Fi password form, submits it and returns the connection
     * screen that the submit starts. It is used for both the wrong and the right password.
     */
    private static WifiConnectionActivity typePassword(WifiPasswordActivity screen, String password) throws Exception {
        InputFormBinding form = screen(screen, InputFormBinding.class);
        form.inputField.setText(password);
        MainScreen.tap(form.submitButton);
        return MainScreen.follow(screen, WifiConnectionActivity.class);
    }

    /**
     * Counts the activity's fragments carrying the given tag. A count of exactly one shows an
     * error dialog was not added twice. The cast throws if the activity is not a FragmentActivity.
     */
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
        // Builds an http base from the stub's host and port so cloud calls reach the stub.
        System.setProperty("relay.address", "http://" + server.getHost() + ":" + server.getPort());
        // The device in range is built on the same server, with the arguments 12 and false, and
        // one network named Home with the password secret. The wrong and right password steps
        // below rely on that password.
        BluetoothStack.putInRange(new SetupDevice(server, 12, false).withNetwork("Home", "secret"));
        PreferenceStore settings = new PreferenceStore(app);
        // The user lets the app see the phone's photos.
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        // A new WorkManager is set up before AndroidHost.start, which comes before the first
        // launch.
        AndroidHost.newWorkManager();
        AndroidHost.start(app);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SetupStartActivity start = MainScreen.follow(AndroidHost.launch(launcher), SetupStartActivity.class);
        // Taps the Button that MainScreen.find returns in the start screen's content.
        MainScreen.tap(MainScreen.find(start.findViewById(android.R.id.content), android.widget.Button.class));

        CloudConnectActivity connect = MainScreen.follow(start, CloudConnectActivity.class);
        FormInputBinding email = screen(connect, FormInputBinding.class);
        // An invalid address first: the field shows an error and no activity starts, so moving on
        // depends on validation.
        email.inputEdit.setText("not an address");
        MainScreen.tap(email.submitButton);
        // Runs pending main-thread work so the validation result is applied before the assertions.
        AppOnPhone.idle();
        assertNotNull(email.inputLayout.getError());
        assertNull(shadowOf(connect).getNextStartedActivity());
        email.inputEdit.setText("nina@example.com");
        MainScreen.tap(email.submitButton);

        UsernameInputActivity username = MainScreen.follow(connect, UsernameInputActivity.class);
        LoginBinding name = screen(username, LoginBinding.class);
        // A name of only spaces is refused, and no next screen is started.
        name.inputField.setText("   ");
        MainScreen.tap(name.submitButton);
        AppOnPhone.idle();
        assertNull(shadowOf(username).getNextStartedActivity());
        name.inputField.setText("Nina");
        MainScreen.tap(name.submitButton);

        ServiceSelectionActivity service = MainScreen.follow(username, ServiceSelectionActivity.class);
        // Tapping the content layout picks the service and moves on to e-mail verification.
        MainScreen.tap(screen(service, ActivityServiceSelectionBinding.class).contentLayout);

        // The link in the mail is followed; until then the screen waits and its button is off.
        EmailVerificationActivity verification = MainScreen.follow(service, EmailVerificationActivity.class);
        ActionLayerBinding verify = screen(verification, ActionLayerBinding.class);
        // The waiting screen names the address typed earlier, and its button stays off until the
        // server approves that address.
        assertTrue(verify.label.getText().toString().contains("nina@example.com"));
        assertFalse(verify.actionButton.isEnabled());
        server.approve("nina@example.com");
        // After server.approve, waits until the button turns enabled, then taps it.
        MainScreen.await(verify.actionButton::isEnabled);
        MainScreen.tap(verify.actionButton);

        // The permission screen and then the device search each pass on by themselves, with no
        // taps here, until Wi-Fi selection opens.
        Activity permission = MainScreen.follow(verification, ConnectionPermissionRequestActivity.class);
        MonumentConnectionActivity search = MainScreen.follow(permission, MonumentConnectionActivity.class);
        WifiSelectionActivity selection = MainScreen.follow(search, WifiSelectionActivity.class);
        // Finding the device stores its serial number, which must equal the stub server's.
        assertEquals(server.getSerial(), settings.getSerialNumber());

        RecyclerView networks = screen(selection, app.databinding.NoAccessPointListBinding.class).wifiList;
        // The network list fills asynchronously. The device was given one network, so the first
        // row is Home.
        MainScreen.await(() -> networks.getChildCount() > 0);
        MainScreen.tap(networks.getChildAt(0));
        WifiPasswordActivity password = MainScreen.follow(selection, WifiPasswordActivity.class);

        InputFormBinding form = screen(password, InputFormBinding.class);
        // Submitting an empty password shows an error and starts nothing.
        MainScreen.tap(form.submitButton);
        AppOnPhone.idle();
        assertNotNull(form.inputLayout.getError());
        assertNull(shadowOf(password).getNextStartedActivity());

        // A wrong password: the device does not join, and the app says so once.
        WifiConnectionActivity connection = typePassword(password, "wrong");
        // Waits for the wrong-password dialog, then idles so that any second showing would already
        // have happened before the count of exactly one.
        MainScreen.await(() -> dialogs(connection, "wrong_wifi_password_error") > 0);
        AppOnPhone.idle();
        assertEquals(1, dialogs(connection, "wrong_wifi_password_error"));
        // Confirming the dialog goes back to the password screen, which the next line follows.
        MainScreen.tap(((DialogFragment) connection.getSupportFragmentManager().findFragmentByTag("wrong_wifi_password_error"))
                .getDialog().findViewById(R.id.button_positive));

        WifiConnectionActivity joined = typePassword(MainScreen.follow(connection, WifiPasswordActivity.class), "secret");
        UploadPreferenceActivity upload = MainScreen.follow(joined, UploadPreferenceActivity.class);
        // Joining the network stores the server host as the current client address.
        assertEquals(server.getHost(), settings.getCurrentClientAddress());

        // The client the phone got over Bluetooth is the device's, for the user the phone shows (the
        // one the e-mail verification gave), under the name typed at the start.
        int userId = server.getRow("Client", settings.getClientId()).get("user_id").getAsInt();
        assertEquals(settings.getStoredUserId(), userId);
        assertEquals(settings.getGlobalUserId(), userId);
        assertEquals("Nina", server.getRow("User", userId).get("name").getAsString());

        // Manual upload: the user uploads from the timeline (below).
        MainScreen.tap(screen(upload, UploadTypeBinding.class).uploadTypeTwo);
        // uploadTypeTwo is the manual choice; saving leads to the congrats screen.
        MainScreen.tap(screen(upload, UploadTypeBinding.class).saveButton);
        CongratsActivity congrats = MainScreen.follow(upload, CongratsActivity.class);
        MainScreen.tap(screen(congrats, app.databinding.ActionRowBinding.class).button);
        MainActivity main = MainScreen.follow(congrats, MainActivity.class);
        // The setup-completed flag is set by the time the main screen opens.
        assertTrue(settings.isSetupCompleted());

        // The first sync pass runs the data migrations. After Home and back, the user's two photos
        // added on the device meanwhile show in the timeline, and the address the setup stored is
        // still the one kept.
        MainScreen.await(() -> settings.getLastLocalTransaction() >= server.getLastTransactionId());
        AndroidHost.home();
        // The two photos get one-byte contents {1} and {2} and times 100 seconds apart, and are
        // added while the app is in the background. Their returned ids form the expected timeline.
        int beach = server.addPhoto(userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        int dune = server.addPhoto(userId, "dune.jpg", new byte[]{2}, 1_700_000_100L);
        AndroidHost.reopen();
        // The timeline must hold exactly these two ids; any extra item fails the wait.
        MainScreen.await(() -> timeline(main).equals(Set.of(beach, dune)));
        assertEquals(server.getHost(), settings.getLocalAddress());

        // Two camera photos of the phone, chosen on the upload screens of the timeline's upload button,
        // go to the device (on mobile data once the user enables it).
        PhoneMediaStore media = PhoneMediaStore.install();
        // Adds two red JPEGs in DCIM/Camera, 40x40 for i=1 and 80x40 for i=2, so the folder list
        // shows one folder with two files.
        for (int i = 1; i <= 2; i++) media.add(app, i, "DCIM/Camera", 10, "IMG_" + i + ".jpg", "image/jpeg", DeviceFixture.photo(40 * i, 40, Color.RED));
        // The header's apply icon is the timeline's upload button; it opens the folder list.
        MainScreen.tap(screen(main, PhotoGridLayoutBinding.class).headerView.applyIcon);
        UploadFolderActivity folders = MainScreen.open(main, UploadFolderActivity.class);
        RecyclerView folderList = screen(folders, ActivityUploadFoldersBinding.class).recyclerView;
        MainScreen.await(() -> folderList.getChildCount() == 1);
        MainScreen.tap(folderList.getChildAt(0));
        UploadFileActivity files = MainScreen.open(folders, UploadFileActivity.class);
        ActivityUploadFilesBinding fileList = screen(files, ActivityUploadFilesBinding.class);
        MainScreen.await(() -> fileList.recyclerView.getChildCount() == 2);
        MainScreen.tap(fileList.recyclerView.getChildAt(0));
        MainScreen.tap(fileList.recyclerView.getChildAt(1));
        // Tapping the toolbar's info container with both files selected brings up the
        // enable_cellular dialog, whose positive button accepts mobile data.
        MainScreen.tap(fileList.toolbar.infoContainer);
        AppOnPhone.idle();
        MainScreen.tap(((DialogFragment) files.getSupportFragmentManager().findFragmentByTag("enable_cellular"))
                .getDialog().findViewById(R.id.button_positive));
        // Runs the upload service by hand, then waits until uploadedAs returns an id for media 1
        // and for media 2.
        ManualUploadFromMainTest.runUploadService(app);
        MainScreen.await(() -> ManualUploadFromMainTest.uploadedAs(1) != null && ManualUploadFromMainTest.uploadedAs(2) != null);
        // The expected timeline after the restart: the two device photos and the two uploaded from
        // the phone.
        Set<Integer> photos = Set.of(beach, dune, ManualUploadFromMainTest.uploadedAs(1), ManualUploadFromMainTest.uploadedAs(2));

        // The app started anew opens the main screen (no firmware update asked), which reads connected
        // once it finds the device, and again after Home and back; its timeline shows the user's
        // photos, the phone's two with them.
        AndroidHost.stop();
        AndroidHost.start(app);
        MainActivity again = MainScreen.follow(AndroidHost.launch(launcher), MainActivity.class);
        View window = again.getWindow().getDecorView();
        String connected = again.getString(R.string.generic_monument_status_connected);
        // The connected label must first appear after the device is found.
        MainScreen.await(() -> AppOnPhone.withText(window, connected) != null);
        // Waits for both at once: the timeline equals the four ids and the connected text is gone.
        MainScreen.await(() -> timeline(again).equals(photos) && AppOnPhone.withText(window, connected) == null);
        AndroidHost.home();
        AndroidHost.reopen();
        // After Home and reopen, the connected label shows again and the timeline is unchanged.
        MainScreen.await(() -> AppOnPhone.withText(window, connected) != null);
        assertEquals(photos, timeline(again));
    }

    /** The device's photos that the timeline of the main screen shows (its day headers left out). */
    private static Set<Integer> timeline(MainActivity main) {
        // Reads the grid of the main screen's PhotoView. Only attached children are seen, so items
        // scrolled off screen are not counted.
        PhotoGrid grid = MainScreen.find(main.getWindow().getDecorView(), PhotoView.class).getPhotoGrid();
        Set<Integer> shown = new HashSet<>();
        // A hidden grid yields an empty set. Children with no adapter position (-1) are skipped.
        for (int i = 0; grid.isShown() && i < grid.getChildCount(); i++) {
            int position = grid.getChildAdapterPosition(grid.getChildAt(i));
            GalleryItem item = position < 0 ? null : ((PhotoGridAdapter) grid.getAdapter()).getItem(position);
            // Items with missing content, such as the day headers, are left out; ids come from the
            // content.
            if (item != null && !item.isContentMissing()) shown.add(item.getContent().getId());
        }
        return shown;
    }
}
