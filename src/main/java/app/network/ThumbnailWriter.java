package app.network;

import api.MonumentApi;
import app.config.UserStatus;
import app.net.ServerUrl;
import app.network.headers.CloudApiInterceptor;
import okhttp3.HttpUrl;

/**
 * The cloud relay's API: device lookup by serial, access requests, account and reset
 * verification, at the relay's address (MonumentApiService.relayAddress()); its versioned path
 * follows the device's API version.
 */
public class ThumbnailWriter extends BaseApiService<MonumentApi> {

    private final UserStatus userStatus;

    public ThumbnailWriter(CloudApiInterceptor interceptor, UserStatus userStatus) {
        super(MonumentApi.class, interceptor);
        this.userStatus = userStatus;
    }

    @Override
    protected String getBaseUrl() {
        final HttpUrl relay = HttpUrl.get(MonumentApiService.relayAddress());
        final Integer port = relay.port() == HttpUrl.defaultPort(relay.scheme()) ? null : relay.port();
        return ServerUrl.buildUrl(relay.scheme(), relay.host(), port, userStatus.getApiVersion());
    }

    public MonumentApi getApi() {
        return getService();
    }

    public MonumentApi get() {
        return getService();
    }

    public MonumentApi getUserApi() {
        return getService();
    }
}
