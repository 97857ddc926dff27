/*
 * Lazily builds and caches a Retrofit instance and its service proxy for the subclass's base URL.
 * Every retrofit or getService call asks getBaseUrl again and rebuilds both when the URL differs
 * from the cached one. All access to the cache is synchronized on the instance, and subclasses
 * shape the HTTP client through createOkHttpBuilder.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one Retrofit service of type T for the base URL that the subclass names; the service is
 * built again whenever that URL changes, so a new address takes effect on the next call.
 */
public abstract class BaseApiService<T> {

    private final Class<T> type;
    private final Interceptor interceptor;

    private Retrofit retrofit;
    private T service;
    private String serviceUrl;

    public BaseApiService(Class<T> type, Interceptor interceptor) {
        this.type = type;
        this.interceptor = interceptor;
    }

    protected abstract String getBaseUrl();

    /**
     * Every client carries the headers interceptor and the per-call timeouts.
     */
    protected OkHttpClient.Builder createOkHttpBuilder() {
        // OkHttp runs application interceptors in the order added, so the given interceptor runs
        // before TimeoutInterceptor on each request.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new TimeoutInterceptor());
    }

    public synchronized Retrofit retrofit() {
        String baseUrl = getBaseUrl();
        // Compares with equals, so URLs that differ only by a trailing slash still force a
        // rebuild. A null base URL throws a NullPointerException here.
        if (retrofit == null || !baseUrl.equals(serviceUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(createOkHttpBuilder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(type);
            // Recorded only after create returns, so if the build throws, the next call with the
            // same URL tries again.
            serviceUrl = baseUrl;
        }
        return retrofit;
    }

    protected synchronized void reset() {
        // Clears only retrofit. The next retrofit call sees null and rebuilds both objects, even
        // when the URL is unchanged.
        retrofit = null;
    }

    public synchronized T getService() {
        // Called for its side effect of refreshing service when the URL changed or after reset.
        retrofit();
        return service;
    }
}
