/*
 * Tests DeepLinkHandlerActivity as the link target: open() checks that the manifest routes a
 * browsable VIEW link to it alone, runs it and returns the intent it started. Routing depends on
 * PreferenceStore flags, which the tests set on the app's own preferences between opens. Some
 * tests then launch the started screen through AndroidHost and follow it further. Tests that need
 * the network start a DeviceServer and point the relay.address system property at it, and tearDown
 * undoes both. A fresh handler is built for each open, and the last one is kept in the handler
 * field.
 */
package com.elmera.app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import accountsetup.CloudConnectViewModel;
import com.elmera.android.R;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity;
import com.elmera.app.ui.main.settings.users.UsersActivity;
import com.elmera.app.ui.mss.MonumentScreenActivity;
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity;
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.app.ui.splash.SplashActivity;
import com.elmera.stub.server.DeviceServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.preferences.PreferenceStore;
import testing.AndroidHost;
import testing.MainScreen;
import viewmodel.ViewModelRegistry;

/**
 * Links the browser hands to the app: Android resolves them to DeepLinkHandlerActivity by the
 * manifest, which opens the screen the link's path asks for and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the same preferences the app reads, so flags set here steer where the handler
     * sends a link.
     */
    private final PreferenceStore settings = new PreferenceStore(app);
    private DeepLinkHandlerActivity handler;
    private DeviceServer server;
    private MainScreen phone;

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        // Only a test that starts a server sets the property, so it is cleared only when a server
        // exists.
        if (server != null) {
            System.clearProperty("relay.address");
            server.shutdown();
        }
        if (phone != null) phone.close();
    }

    private Intent open(String link) {
        // ACTION_VIEW with CATEGORY_BROWSABLE is what a browser sends, so only activities whose
        // intent filters accept browsable links resolve.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(view, 0);
        // Exactly one match is required, because a second activity claiming the same link would
        // make Android show a chooser.
        assertEquals(1, targets.size());
        assertEquals(DeepLinkHandlerActivity.class.getName(), targets.get(0).activityInfo.name);
        handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).setup().get();
        // Idling lets the handler's posted work run; after that it must have started the next
        // screen and be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.isFinishing());
        return shadowOf(handler).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Screens are compared by class name, read from the intent's explicit component.
        return intent.getComponent().getClassName();
    }

    /** The link of an invitation e-mail, through the name the invited user gives, to the account joined. */
    @Test
    public void anInviteLinkJoinsTheInvitingAccount() throws Exception {
        // A new process: the cloud sign-in's shared view model starts empty.
        ViewModelRegistry.getInstance().clear(CloudConnectViewModel.class);
        server = new DeviceServer().start();
        // The property is set before launching, so the invite flow's requests go to the local
        // server.
        System.setProperty("relay.address", "http://" + server.getHost() + ":" + server.getPort());
        // The token the server issues for the invitation, which the link carries together with the
        // e-mail as query parameters.
        String token = server.invite("guest@example.com", "Ana");

        UsernameInputActivity username = AndroidHost.launch(open("https://c1.cloud.example/accept-invite?email=guest@example.com&token=" + token));
        ((EditText) username.findViewById(R.id.input_field)).setText("Guest");
        // Submitting the name is handled asynchronously, so the test waits until a next screen has
        // been started.
        MainScreen.tap(username.findViewById(R.id.submit_button));

        // peek leaves the intent in place for the get that follows.
        MainScreen.await(() -> shadowOf(username).peekNextStartedActivity() != null);
        assertEquals(EmailVerificationActivity.class.getName(), screen(shadowOf(username).getNextStartedActivity()));
        // Accepting the invite also switched the stored service type to cloud.
        assertEquals("cloud", settings.getServiceType());
    }

    @Test
    public void aVerifyLinkGoesWhereTheSetupStands() {
        String link = "https://c1.cloud.example/verify?code=42";

        Intent next = open(link);
        // With no flags set, the link goes to e-mail confirmation and is passed on whole in
        // arg_confirmation_url.
        assertEquals(EmailConfirmationActivity.class.getName(), screen(next));
        assertEquals(link, next.getStringExtra("arg_confirmation_url"));

        // A cloud account already known needs the code entered again.
        settings.setCloudAccountId("account");
        assertEquals(EmailVerificationActivity.class.getName(), screen(open(link)));

        // The flags accumulate; setup completed now routes to the in-app page even though the
        // account id is still set, and the link travels in arg_path.
        settings.setSetupCompleted(true);
        next = open(link);
        assertEquals(MonumentScreenActivity.class.getName(), screen(next));
        assertEquals(link, next.getStringExtra("arg_path"));

        // Awaiting factory reset confirmation takes precedence over setup completed, which is
        // still true.
        settings.setAwaitFactoryResetConfirmation(true);
        next = open(link);
        assertEquals(FactoryResetVerificationActivity.class.getName(), screen(next));
        assertEquals(link, next.getStringExtra("arg_confirmation_url"));
    }

    /**
     * After the setup a verify link opens its page in the app; a link of the page into the app opens
     * its screen, a link to a tab the main screen on that tab.
     */
    @Test
    public void theVerifyPageLinksIntoTheApp() throws Exception {
        // The MainScreen is created before the link opens and is closed in tearDown.
        phone = new MainScreen();
        String link = "https://c1.cloud.example/verify?code=42";
        // The launched page loads the link itself in its web view.
        MonumentScreenActivity page = AndroidHost.launch(open(link));
        WebView web = MainScreen.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // The user follows a link of the page: the web view asks its client whether the app takes it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "monument-app://navigate/settings/users"));
        // A navigate path that names a settings screen starts that activity.
        assertEquals(UsersActivity.class.getName(), screen(shadowOf(page).getNextStartedActivity()));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "monument-app://navigate/albums"));
        // A navigate path that names a tab starts MainActivity, whose bottom navigation comes up
        // on that tab.
        MainActivity main = AndroidHost.launch(shadowOf(page).getNextStartedActivity());
        assertEquals(R.id.navigation_albums, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
    }

    @Test
    public void otherLinksOpenDiagnosticsOrTheApp() {
        // The diagnostics path has a screen of its own, while a path the handler has no screen
        // for, such as photos, falls back to SplashActivity.
        assertEquals(DiagnosticActivity.class.getName(),
                screen(open("https://c1.cloud.example/settings/share-diagnostics")));
        assertEquals(SplashActivity.class.getName(), screen(open("https://c1.cloud.example/photos")));
    }
}
