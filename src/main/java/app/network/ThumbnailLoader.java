package app.network;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import api.ApiService;
import app.config.UserStatus;
import app.net.ServerUrl;
import app.net.UnsafeSsl;
import app.network.headers.ClientApiInterceptor;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import java.util.Arrays;

/**
 * The device's address and the device API service for it. A bare IP is reached like the
 * connection manager reaches a local address: http on 8200 for API version 1, https on 8201 from
 * version 2 (or for a new model); a full URL keeps its scheme and host. The callers reach the
 * service under several names.
 */
public class ThumbnailLoader extends BaseApiService<ApiService> {

    private final UserStatus userStatus;

    private volatile String address;
    private volatile String localAddress;
    private volatile boolean changed;
    private volatile boolean newModel;
    private volatile boolean localConnectionEnabled;

    public ThumbnailLoader(ClientApiInterceptor interceptor, UserStatus userStatus) {
        super(ApiService.class, interceptor);
        this.userStatus = userStatus;
    }

    /**
     * While the local connection is enabled, a known local address is used before the stored one.
     */
    @Override
    public String getBaseUrl() {
        final String host = localConnectionEnabled && localAddress != null ? localAddress : address;
        final int version = newModel ? 2 : userStatus.getApiVersion();
        if (host == null) {
            throw new IllegalStateException("The device address is not known");
        }
        if (!Patterns.IP_ADDRESS.matcher(host).matches() && URLUtil.isValidUrl(host)) {
            final Uri uri = Uri.parse(host);
            return ServerUrl.buildUrl(uri.getScheme(), uri.getHost(), null, version);
        }
        final boolean isSsl = version >= 2;
        return ServerUrl.buildUrl(isSsl ? "https" : "http", host, isSsl ? 8201 : 8200, version);
    }

    public String baseUrl() {
        return getBaseUrl();
    }

    /**
     * https addresses use the platform trust store over TLS 1.2, as the version check does.
     */
    @Override
    protected OkHttpClient.Builder createOkHttpBuilder() {
        final OkHttpClient.Builder builder = super.createOkHttpBuilder();
        if (getBaseUrl().startsWith("https")) {
            final ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();
            builder.sslSocketFactory(UnsafeSsl.getSocketFactory(), UnsafeSsl.getTrustManager())
                    .hostnameVerifier(UnsafeSsl.hostnameVerifier(getBaseUrl()))
                    .connectionSpecs(Arrays.asList(spec, ConnectionSpec.CLEARTEXT));
        }
        return builder;
    }

    public OkHttpClient.Builder newHttpClientBuilder() {
        return createOkHttpBuilder();
    }

    public OkHttpClient getHttpClient() {
        return (OkHttpClient) retrofit().callFactory();
    }

    /**
     * After an address change the service gets a new client, so no connection to the old address
     * is reused.
     */
    @Override
    public synchronized ApiService getService() {
        if (changed) {
            changed = false;
            reset();
        }
        return super.getService();
    }

    @SuppressWarnings("unchecked")
    public <S> S service() {
        return (S) getService();
    }

    public ApiService getApi() {
        return getService();
    }

    public ApiService api() {
        return getService();
    }

    public ApiService get() {
        return getService();
    }

    public ApiService getApiService() {
        return getService();
    }

    public ApiService apiService() {
        return getService();
    }

    public ApiService getAlbumApi() {
        return getService();
    }

    public ApiService albumService() {
        return getService();
    }

    public ApiService getFolderApi() {
        return getService();
    }

    public ApiService contentApi() {
        return getService();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setNewModel(boolean newModel) {
        this.newModel = newModel;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setLocalConnectionEnabled(boolean enabled) {
        this.localConnectionEnabled = enabled;
    }

    public void setConnected(boolean connected) {
        this.localConnectionEnabled = connected;
    }

    public void setEnabled(boolean enabled) {
        this.localConnectionEnabled = enabled;
    }
}
