/*
 * Builds ClientSetup from a BleConnection and a PreferenceStore through
 * AppModule.provideClientSetup. The connection is the type BleConnectionFactory supplies, so
 * resolving this binding also resolves that one. Both providers are held until get(), which
 * forwards to the static provide.
 */
package app.di2;

import app.factoryreset.BleConnection;
import app.factoryreset.ClientSetup;
import app.preferences.PreferenceStore;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ClientSetup via AppModule.provideClientSetup.
 */
public final class ClientSetupFactory implements Factory<ClientSetup> {
    private final AppModule module;
    /**
     * If the BleConnection binding is unscoped, every get() here triggers a new
     * provideBleConnection call and a fresh connection. This provider is resolved before the
     * preferences, because Java evaluates arguments from left to right.
     */
    private final Provider<BleConnection> bleConnectionProvider;
    private final Provider<PreferenceStore> preferencesProvider;

    public ClientSetupFactory(AppModule module, Provider<BleConnection> bleConnectionProvider, Provider<PreferenceStore> preferencesProvider) {
        this.module = module;
        this.bleConnectionProvider = bleConnectionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ClientSetupFactory create(AppModule module, Provider<BleConnection> bleConnectionProvider, Provider<PreferenceStore> preferencesProvider) {
        return new ClientSetupFactory(module, bleConnectionProvider, preferencesProvider);
    }

    /**
     * provideClientSetup adds the registry's SetupViewModel, which is not injected here.
     */
    public static ClientSetup provide(AppModule module, BleConnection bleConnection, PreferenceStore preferences) {
        // If provideClientSetup returns null, this throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideClientSetup(bleConnection, preferences));
    }

    @Override
    public ClientSetup get() {
        // Requests the connection and the preferences on every call.
        return provide(module, bleConnectionProvider.get(), preferencesProvider.get());
    }
}
