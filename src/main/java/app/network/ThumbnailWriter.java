package app.network;

import api.MonumentApi;
import app.config.UserStatus;
import app.net.ServerUrl;
import app.network.headers.CloudApiInterceptor;

/**
 * The cloud relay's API: device lookup by serial, access requests, account and reset
 * verification. Its versioned path follows the device's API version.
 */
public class ThumbnailWriter extends BaseApiService<MonumentApi> {

    private final UserStatus userStatus;

    public ThumbnailWriter(CloudApiInterceptor interceptor, UserStatus userStatus) {
        super(MonumentApi.class, interceptor);
        this.userStatus = userStatus;
    }

    @Override
    protected String getBaseUrl() {
        return ServerUrl.buildUrl("https", MonumentApiService.CLOUD_HOST, null,
                userStatus.getRetryDelay());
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
