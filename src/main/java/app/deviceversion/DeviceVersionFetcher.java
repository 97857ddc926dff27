/*
 * Asks a device at a given base address for its version through a Retrofit client built for that
 * one call, and returns the answer as an RxJava Single. Each fetch builds a new OkHttpClient with
 * the injected interceptor, a BASIC logger and a 5-second connect timeout. Remote connections, and
 * users with API version 2 or more, also get the TLS setup from UnsafeSsl. No client is kept
 * between calls.
 */
package app.deviceversion;

import com.elmera.commons.model.deviceversion.DeviceVersion;

import app.config.UserStatus;
import app.net.UnsafeSsl;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.TlsVersion;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeviceVersionFetcher {

    private final Interceptor interceptor;
    private final UserStatus userStatus;

    public DeviceVersionFetcher(Interceptor interceptor, UserStatus userStatus) {
        this.interceptor = interceptor;
        this.userStatus = userStatus;
    }

    private OkHttpClient buildHttpClient(String url, String connectionType) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // This interceptor is added before the logger, so the logger sees the request after this
        // interceptor has changed it.
        httpClientBuilder.addInterceptor(interceptor);

        // We don't want the request to hang for to long:
        httpClientBuilder.connectTimeout(5L, TimeUnit.SECONDS);

        // Log the request and response lines, without the headers that carry the credentials:
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        // connectionType must not be null, because equals is called on it. For example, "remote"
        // enters the TLS block at any API version, while any other type enters it only at API
        // version 2 or above.
        final boolean needsUnsafeSsl = (connectionType.equals("remote"))
                || (userStatus.getApiVersion() >= 2);
        if (needsUnsafeSsl) {
            // Remote connections, or an API version of 2 or more, use the custom SSL setup:
            try {
                X509TrustManager trustManager = UnsafeSsl.getTrustManager();
                SSLSocketFactory socketFactory = UnsafeSsl.getSocketFactory();
                // The verifier is built from the same address that Retrofit uses as its base URL.
                HostnameVerifier verifier = UnsafeSsl.hostnameVerifier(url);
                List<ConnectionSpec> specs = new ArrayList<>();
                // Encrypted connections are limited to TLS 1.2 with the MODERN_TLS cipher suites.
                // CLEARTEXT is also listed, so plain http addresses can still connect.
                ConnectionSpec validSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();
                specs.add(validSpec);
                specs.add(ConnectionSpec.CLEARTEXT);
                httpClientBuilder.sslSocketFactory(socketFactory, trustManager)
                        .hostnameVerifier(verifier)
                        .connectionSpecs(specs);
            } catch (Exception exception) {
                // The error is only logged. The client is then built without these TLS settings,
                // and the fetch still goes ahead.
                timber.log.Timber.e(exception, "Ssl creation failed");
            }
        }
        return httpClientBuilder.build();
    }

    public io.reactivex.Single<DeviceVersion> fetchDeviceVersion(String address, String connectionType) {
        Retrofit.Builder retrofitBuilder = new  Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/". The request is sent only
        // when the returned Single is subscribed to.
        return retrofitBuilder.baseUrl(address)
                .client(buildHttpClient(address, connectionType))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(DeviceVersionApi.class)
                .getDeviceVersion();
    }


}
