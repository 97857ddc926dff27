/*
 * Adapts CoreModule.createThumbnailWriter to Dagger's Factory contract. The constructor or
 * create() stores the module and two providers. get() resolves both providers and hands the
 * results to the static provide(), which calls the module and rejects a null result. Callers that
 * already hold the dependencies can call provide() directly and skip the providers.
 */
package app.di2;

import app.config.UserStatus;
import app.network.ThumbnailWriter;
import app.network.headers.CloudApiInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a ThumbnailWriter from the CloudApiInterceptor. ThumbnailLoaderFactory builds ThumbnailLoader from
 * the ClientApiInterceptor.
 */
public final class ThumbnailWriterFactory implements Factory<ThumbnailWriter> {
    /**
     * Held for the factory's lifetime and the only object that builds a writer; a null module
     * makes get() fail with NullPointerException.
     */
    private final CoreModule module;
    private final Provider<CloudApiInterceptor> cloudApiInterceptorProvider;
    private final Provider<UserStatus> userStatusProvider;

    public ThumbnailWriterFactory(CoreModule module, Provider<CloudApiInterceptor> cloudApiInterceptorProvider, Provider<UserStatus> userStatusProvider) {
        this.module = module;
        this.cloudApiInterceptorProvider = cloudApiInterceptorProvider;
        this.userStatusProvider = userStatusProvider;
    }

    /**
     * create() and the constructor are interchangeable, and neither resolves a provider, so no
     * dependency is touched until get() runs.
     */
    public static ThumbnailWriterFactory create(CoreModule module, Provider<CloudApiInterceptor> cloudApiInterceptorProvider, Provider<UserStatus> userStatusProvider) {
        return new ThumbnailWriterFactory(module, cloudApiInterceptorProvider, userStatusProvider);
    }

    /**
     * The interceptor and the UserStatus are passed through in the order createThumbnailWriter
     * expects.
     */
    public static ThumbnailWriter provide(CoreModule module, CloudApiInterceptor cloudApiInterceptor, UserStatus userStatus) {
        // If createThumbnailWriter returns null, checkNotNullFromProvides throws
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(module.createThumbnailWriter(cloudApiInterceptor, userStatus));
    }

    @Override
    public ThumbnailWriter get() {
        // A fresh writer is produced on each get(), because both providers are re-read.
        return provide(module, cloudApiInterceptorProvider.get(), userStatusProvider.get());
    }
}
