/*
 * Builds ThumbnailLoader instances through CoreModule.createThumbnailLoader from a
 * ClientApiInterceptor and a UserStatus. The factory stores the module and a Provider for each
 * input. get() resolves the interceptor, then the user status, and passes them to the static
 * provide, which applies Dagger's non-null check before returning.
 */
package app.di2;

import app.config.UserStatus;
import app.network.ThumbnailLoader;
import app.network.headers.ClientApiInterceptor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the ThumbnailLoader from the ClientApiInterceptor and the UserStatus.
 */
public final class ThumbnailLoaderFactory implements Factory<ThumbnailLoader> {
    private final CoreModule module;
    /**
     * Interceptor source, resolved first on each get() and passed as the module's first argument.
     */
    private final Provider<ClientApiInterceptor> clientApiInterceptorProvider;
    /**
     * UserStatus source, resolved after the interceptor, so the status passed is whatever the
     * provider returns at call time.
     */
    private final Provider<UserStatus> userStatusProvider;

    public ThumbnailLoaderFactory(CoreModule module, Provider<ClientApiInterceptor> clientApiInterceptorProvider, Provider<UserStatus> userStatusProvider) {
        this.module = module;
        this.clientApiInterceptorProvider = clientApiInterceptorProvider;
        this.userStatusProvider = userStatusProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ThumbnailLoaderFactory create(CoreModule module, Provider<ClientApiInterceptor> clientApiInterceptorProvider, Provider<UserStatus> userStatusProvider) {
        return new ThumbnailLoaderFactory(module, clientApiInterceptorProvider, userStatusProvider);
    }

    /**
     * Uses the ClientApiInterceptor. ThumbnailWriterFactory builds ThumbnailWriter from the
     * CloudApiInterceptor instead, so don't swap these two interceptor providers.
     */
    public static ThumbnailLoader provide(CoreModule module, ClientApiInterceptor clientApiInterceptor, UserStatus userStatus) {
        return Preconditions.checkNotNullFromProvides(module.createThumbnailLoader(clientApiInterceptor, userStatus));
    }

    @Override
    public ThumbnailLoader get() {
        // Both providers are queried on each get(), so a fresh loader is built on every call.
        return provide(module, clientApiInterceptorProvider.get(), userStatusProvider.get());
    }
}
