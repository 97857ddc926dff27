/*
 * Holds CoreModule along with providers for the interceptor and the user status. get() resolves
 * the interceptor first, then the status, and passes both to the static proxyProvide. There
 * createDeviceVersionFetcher builds the fetcher, and a null result raises NullPointerException.
 */
package app.di2;

import app.deviceversion.DeviceVersionFetcher;
import app.network.headers.ClientApiInterceptor;
import javax.inject.Provider;
import app.config.UserStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the DeviceVersionFetcher from CoreModule using the client API interceptor and the user
 * status.
 */
public final class DeviceVersionFetcherFactory implements Factory<DeviceVersionFetcher> {
    private final CoreModule module;

    /**
     * The interceptor it yields is the first argument to the module.
     */
    private final Provider<ClientApiInterceptor> clientInterceptorProvider;

    /**
     * Bound to the constructor's second provider, provider2.
     */
    private final Provider<UserStatus> userStatusProvider;

    /**
     * provider feeds the interceptor and provider2 the user status; swapping them would not
     * compile because their generic types differ.
     */
    public DeviceVersionFetcherFactory(CoreModule coreModule, Provider<ClientApiInterceptor> provider, Provider<UserStatus> provider2) {
        module = coreModule;
        clientInterceptorProvider = provider;
        userStatusProvider = provider2;
    }

    public static DeviceVersionFetcherFactory create(CoreModule coreModule, Provider<ClientApiInterceptor> provider, Provider<UserStatus> provider2) {
        return new DeviceVersionFetcherFactory(coreModule, provider, provider2);
    }

    /**
     * Static form shared by get(); both arguments go to the module in the same order they are
     * received.
     */
    public static DeviceVersionFetcher proxyProvide(CoreModule coreModule, ClientApiInterceptor clientApiInterceptor, UserStatus userStatus) {
        return Preconditions.checkNotNullFromProvides(coreModule.createDeviceVersionFetcher(clientApiInterceptor, userStatus));
    }

    @Override // javax.inject.Provider
    public DeviceVersionFetcher get() {
        // Both providers are resolved on every call, so no fetcher instance is cached here.
        return proxyProvide(module, clientInterceptorProvider.get(), userStatusProvider.get());
    }
}
