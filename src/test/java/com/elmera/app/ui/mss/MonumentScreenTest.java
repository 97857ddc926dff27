package com.elmera.app.ui.mss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import okhttp3.tls.HeldCertificate;
import testing.AndroidHost;
import testing.MainScreen;

/**
 * The device-served web screens: a page whose certificate the web view could not check is shown
 * only if the presenter trusts that certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class MonumentScreenTest {

    private static final String DEVICE_NAME = "*.device.storage-hub.example";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainScreen phone;

    @After
    public void tearDown() throws Exception {
        if (phone != null) phone.close();
    }

    /** The device's name on a certificate no trusted authority signed is not enough; one it signed is taken. */
    @Test
    public void aDeviceCertificateIsTakenOnlyWhenATrustedAuthoritySignedIt() throws Exception {
        phone = new MainScreen();
        MonumentScreenActivity screen = AndroidHost.launch(MonumentScreenActivity.Companion.createIntent(app, "volumes", true));
        WebView web = MainScreen.find(screen.getWindow().getDecorView(), WebView.class);

        HeldCertificate selfMade = new HeldCertificate.Builder().commonName(DEVICE_NAME).build();
        assertEquals("cancel", answer(web, SslError.SSL_UNTRUSTED, selfMade));

        // The authority of the device stand-in's certificates, which the platform trusts here.
        HeldCertificate authority = HeldCertificate.decode(System.getProperty("deviceserver.authority"));
        HeldCertificate signed = new HeldCertificate.Builder().commonName(DEVICE_NAME).signedBy(authority).build();
        assertEquals("proceed", answer(web, SslError.SSL_IDMISMATCH, signed));
    }

    /** A button of the device's volumes page removes a drive: the device answers with no body, the page hears it went well. */
    @Test
    public void aPageButtonThatTheDeviceAnswersWithNoBodyReportsSuccess() throws Exception {
        phone = new MainScreen();
        int drive = phone.device.server.addVolume("Backup", 5, 1000, 800, true);
        MonumentScreenActivity screen = AndroidHost.launch(MonumentScreenActivity.Companion.createIntent(app, "volumes", true));
        WebView web = MainScreen.find(screen.getWindow().getDecorView(), WebView.class);

        // What the page's button calls through the app's bridge when the user taps it, as the web view calls it.
        Object bridge = shadowOf(web).getJavascriptInterface("MonumentAndroidApp");
        Method callApi = bridge.getClass().getMethod("callApi", String.class, String.class, String.class, int.class);
        callApi.setAccessible(true);
        callApi.invoke(bridge, "DELETE", "/v1/volumes/" + drive, "{}", 0);

        MainScreen.await(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertEquals("_mssjs_responseHandler(0,'{\"status\":\"success\"}')", shadowOf(web).getLastEvaluatedJavascript());
        assertNull(phone.device.server.getRow("Volume", drive));
    }

    /** What the screen's web view client tells the web view to do with a certificate it could not check. */
    private static String answer(WebView web, int error, HeldCertificate certificate) {
        final String[] answer = {null};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        };
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedSslError(web, handler, new SslError(error, new SslCertificate(certificate.certificate()), shadowOf(web).getLastLoadedUrl()));
        return answer[0];
    }
}
