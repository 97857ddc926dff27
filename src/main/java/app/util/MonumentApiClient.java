/*
 * Holds the network collaborators (addressStore, cloudApi, httpClient and serviceDiscovery) plus
 * the preference store, which supplies the connection status and the client address. Callers start
 * a discovery through sendRequest and hear back through one of two callbacks, each of which stops
 * discovery first; release stops any discovery still running. updateAddressIfChanged copies the
 * current client address from preferences into addressStore. isConnected requires both a known
 * address and the status Connected. createCall is a separate, blocking HTTP fetch.
 */
package app.util;

import android.net.Uri;
import android.text.TextUtils;

import app.network.MonumentApiService;
import app.network.ThumbnailLoader;
import app.network.ThumbnailWriter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import io.reactivex.functions.Consumer;
import app.preferences.PreferenceStore;
import app.settings.SettingsSection;
import timber.log.Timber;

import java.io.IOException;
import java.io.UncheckedIOException;

public class MonumentApiClient {

    private final ThumbnailLoader addressStore;
    private final ThumbnailWriter cloudApi;
    private final MonumentApiService httpClient;
    private final WifiServiceDiscovery serviceDiscovery;
    private final PreferenceStore appConfig;

    public MonumentApiClient(ThumbnailLoader addressStore,
                             ThumbnailWriter cloudApi,
                             MonumentApiService httpClient,
                             WifiServiceDiscovery serviceDiscovery,
                             PreferenceStore appConfig) {

        this.addressStore = addressStore;
        this.cloudApi = cloudApi;
        this.httpClient = httpClient;
        this.serviceDiscovery = serviceDiscovery;
        this.appConfig = appConfig;
    }

    /**
     * Static, so it needs no instance. The section's database key becomes a path segment, and the
     * service type and device version are added as query parameters, with Uri encoding each value.
     */
    public static String buildSupportUrl(PreferenceStore appConfig, SettingsSection section) {
        return Uri.parse("https://cloud-api.vendor.example/support/")
                .buildUpon()
                .appendPath(section.getDbKey())
                .appendQueryParameter("service_type", appConfig.getServiceType())
                .appendQueryParameter("version", String.valueOf(appConfig.getDeviceVersion()))
                .build()
                .toString();
    }

    /**
     * Discovery is stopped before the callback so it no longer runs while the result is handled.
     */
    private void deliverSuccess(Consumer<LocalMonument> onSuccess, LocalMonument discoveredService) throws Exception {
        serviceDiscovery.stopDiscovery();
        onSuccess.accept(discoveredService);
    }

    private void deliverError(Consumer<Throwable> onError, Throwable throwable) throws Exception {
        // Discovery is stopped on failure too, so an error never leaves it running.
        serviceDiscovery.stopDiscovery();
        onError.accept(throwable);
    }

    public void updateAddressIfChanged() {
        String deviceAddress = appConfig.getCurrentClientAddress();

        // An empty or unchanged address is ignored; a new one is flagged as changed before it is
        // stored.
        if (!TextUtils.isEmpty(deviceAddress) && !deviceAddress.equals(addressStore.getAddress())) {
            Timber.d("Set new address, deviceAddress=%s", deviceAddress);
            addressStore.setChanged(true);
            addressStore.setAddress(deviceAddress);
        }
    }

    /**
     * Builds a new OkHttpClient per call and runs it synchronously, so it must not be called on
     * the main thread; the caller owns and must close the Response.
     */
    public Response createCall(String url) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(MonumentApiClient::logLine);
        // BASIC logs only the request line and the response status, size and time, without headers
        // or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

        Request request = new Request.Builder().url(url).build();

        try {
            return okHttpClient.newCall(request).execute();
        } catch (IOException e) {
            // Network failures surface as an unchecked exception, so callers need not declare
            // IOException but should still be ready to catch it.
            throw new UncheckedIOException(e);
        }
    }

    public boolean isConnected() {
        // Throws if the connection status is null; both a known address and the exact status
        // "Connected" are required.
        return addressStore.getAddress() != null &&
                appConfig.getConnectionStatus().equals("Connected");
    }

    private static void logLine(String message) {
        Timber.d(message);
    }

    /**
     * Both outcomes stop discovery before reaching the caller's callback.
     */
    public void sendRequest(Consumer<LocalMonument> onSuccess, Consumer<Throwable> onError, String url, String method) {
        // The url and method go to startDiscovery unchanged, and the wrapped callbacks receive the
        // outcome rather than the caller's own.
        serviceDiscovery.startDiscovery(service -> deliverSuccess(onSuccess, service),
                error -> deliverError(onError, error),
                url, method);
    }

    public ThumbnailLoader getAddressStore() {
        return addressStore;
    }

    public MonumentApiService getHttpClient() {
        return httpClient;
    }

    public ThumbnailWriter getCloudApi() {
        return cloudApi;
    }

    public String getConnectionState() {
        // Returns the raw status string, which isConnected compares against Connected.
        return appConfig.getConnectionStatus();
    }

    /**
     * Stops any discovery still running.
     */
    public void release() {
        serviceDiscovery.stopDiscovery();
    }
}
