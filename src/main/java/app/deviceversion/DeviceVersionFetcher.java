package app.deviceversion;

import com.elmera.commons.model.deviceversion.DeviceVersion;

import app.config.UserStatus;
import app.net.UnsafeSsl;
import app.network.LoggingInterceptor;

import do_.u_2;

import eo.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import xm.g0_2;
import xm.l_2;
import xm.w_2;
import xm.z_2;

public class DeviceVersionFetcher {

    private final w_2 client;
    private final UserStatus settings;

    public DeviceVersionFetcher(w_2 client, UserStatus settings) {
        this.client = client;
        this.settings = settings;
    }

    private z_2 buildHttpClient(String url, String connectionType) {
        z_2.a_2 httpClientBuilder = new z_2.a_2();
        httpClientBuilder.a(client);

        // We don't want the request to hang for to long:
        httpClientBuilder.c(5L, TimeUnit.SECONDS);

        // Log the requests with their headers:
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.setLevel(LoggingInterceptor.Level.HEADERS);
        httpClientBuilder.a(loggingInterceptor);

        final boolean needsUnsafeSsl = (connectionType.equals("remote"))
                || (settings.getRetryDelay() >= 2);
        if (needsUnsafeSsl) {
            // Remote connections, or a setting value of 2 or more, use the custom SSL setup:
            try {
                X509TrustManager trustManager = UnsafeSsl.getTrustManager();
                SSLSocketFactory socketFactory = UnsafeSsl.getSocketFactory();
                HostnameVerifier verifier = UnsafeSsl.hostnameVerifier(url);
                List<l_2> specs = new ArrayList<>();
                l_2 validSpec = new l_2.a_2(l_2.i)
                        .j(g0_2.TLS_1_2)
                        .a();
                specs.add(validSpec);
                specs.add(l_2.k);
                httpClientBuilder.T(socketFactory, trustManager)
                        .I(verifier)
                        .d(specs);
            } catch (Exception exception) {
                ho.a_2.i(exception, "Ssl creation failed");
            }
        }
        return httpClientBuilder.b();
    }

    public zi.w_2<DeviceVersion> fetchDeviceVersion(String address, String connectionType) {
        u_2.b_2 retrofitBuilder = new  u_2.b_2();
        return retrofitBuilder.c(address)
                .g(buildHttpClient(address, connectionType))
                .b(fo.a_2.f())
                .a(g_2.d())
                .e()
                .b(DeviceVersionApi.class)
                .getDeviceVersion();
    }


}
