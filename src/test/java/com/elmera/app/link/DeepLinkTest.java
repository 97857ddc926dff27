package com.elmera.app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity;
import com.elmera.app.ui.mss.MonumentScreenActivity;
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity;
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.preferences.PreferenceStore;

/**
 * Links the browser hands to the app: Android resolves them to DeepLinkHandlerActivity by the
 * manifest, which opens the screen the link's path asks for and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore settings = new PreferenceStore(app);
    private DeepLinkHandlerActivity handler;

    private Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, targets.size());
        assertEquals(DeepLinkHandlerActivity.class.getName(), targets.get(0).activityInfo.name);
        handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.isFinishing());
        return shadowOf(handler).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void anInviteLinkOpensTheUsernameScreenWithItsEmailAndToken() {
        Intent next = open("https://c1.cloud.example/accept-invite?email=ana@example.com&token=t0k3n");
        assertEquals(UsernameInputActivity.class.getName(), screen(next));
        assertEquals("ana@example.com", handler.viewModel.getEmail().get());
        assertEquals("t0k3n", handler.viewModel.getToken().get());
    }

    @Test
    public void aVerifyLinkGoesWhereTheSetupStands() {
        String link = "https://c1.cloud.example/verify?code=42";

        Intent next = open(link);
        assertEquals(EmailConfirmationActivity.class.getName(), screen(next));
        assertEquals(link, next.getStringExtra("arg_confirmation_url"));

        // A cloud account already known needs the code entered again.
        settings.setCloudAccountId("account");
        assertEquals(EmailVerificationActivity.class.getName(), screen(open(link)));

        settings.setSetupCompleted(true);
        next = open(link);
        assertEquals(MonumentScreenActivity.class.getName(), screen(next));
        assertEquals(link, next.getStringExtra("arg_path"));

        settings.setAwaitFactoryResetConfirmation(true);
        next = open(link);
        assertEquals(FactoryResetVerificationActivity.class.getName(), screen(next));
        assertEquals(link, next.getStringExtra("arg_confirmation_url"));
    }

    @Test
    public void otherLinksOpenDiagnosticsOrTheApp() {
        assertEquals(DiagnosticActivity.class.getName(),
                screen(open("https://c1.cloud.example/settings/share-diagnostics")));
        assertEquals(SplashActivity.class.getName(), screen(open("https://c1.cloud.example/photos")));
    }
}
