/*
 * Copies the map from ClientApiHeadersProvider onto each outgoing request, asking the provider
 * afresh for every request instead of caching the map.
 */
package app.network.headers;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the client credentials to every device API request.
 */
public class ClientApiInterceptor implements Interceptor {

    private final ClientApiHeadersProvider headers;

    public ClientApiInterceptor(ClientApiHeadersProvider headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            // header() replaces any value of the same name already on the request instead of
            // adding a second one.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
