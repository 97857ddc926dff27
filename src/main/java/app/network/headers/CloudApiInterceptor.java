/*
 * Rebuilds each cloud relay request with the headers CloudApiHeadersProvider returns at that
 * moment, then lets the chain continue with the rebuilt request.
 */
package app.network.headers;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the cloud credentials to every cloud relay request.
 */
public class CloudApiInterceptor implements Interceptor {

    private final CloudApiHeadersProvider headers;

    public CloudApiInterceptor(CloudApiHeadersProvider headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            // header() overwrites any Authorization the request already carries, so the stored
            // token wins whenever one exists.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
