/*
 * Makes a WifiServiceDiscovery available for injection. get() resolves a Context and forwards it,
 * with the stored CoreModule, to the static proxyProvide, which calls createWifiServiceDiscovery
 * and throws NullPointerException on a null result. No Context is requested before get() runs,
 * since create() and the constructor only store their arguments.
 */
package app.di2;

import android.content.Context;
import app.util.WifiServiceDiscovery;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the WifiServiceDiscovery that CoreModule builds from a Context.
 */
public final class WifiServiceDiscoveryFactory implements Factory<WifiServiceDiscovery> {
    /**
     * The same module type that ThumbnailWriterFactory uses; only createWifiServiceDiscovery is
     * called on it here.
     */
    private final CoreModule module;

    private final Provider<Context> contextProvider;

    public WifiServiceDiscoveryFactory(CoreModule coreModule, Provider<Context> provider) {
        module = coreModule;
        contextProvider = provider;
    }

    public static WifiServiceDiscoveryFactory create(CoreModule coreModule, Provider<Context> provider) {
        return new WifiServiceDiscoveryFactory(coreModule, provider);
    }

    /**
     * The Context is passed straight to the module; the result passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static WifiServiceDiscovery proxyProvide(CoreModule coreModule, Context context) {
        return Preconditions.checkNotNullFromProvides(coreModule.createWifiServiceDiscovery(context));
    }

    @Override // javax.inject.Provider
    public WifiServiceDiscovery get() {
        return proxyProvide(module, contextProvider.get());
    }
}
