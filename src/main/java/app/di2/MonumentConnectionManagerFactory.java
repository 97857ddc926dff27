/*
 * Feeds CoreModule.createMonumentConnectionManager from six Providers so the DI graph can hand out
 * a MonumentConnectionManager. Construction only stores the module and the unresolved providers,
 * and nothing is fetched until get(). get() then pulls one value from each provider in the
 * declared order and passes them to the static provide, which rejects a null result through
 * Preconditions.checkNotNullFromProvides. Callers that already hold the six objects can call
 * provide directly and skip the providers.
 */
package app.di2;

import executors.DefaultExecutorSupplier;
import app.config.UserStatus;
import app.deviceversion.DeviceVersionFetcher;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import connection.MonumentConnectionManager;
import encoding.Encoder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ConnectionManager via CoreModule.createMonumentConnectionManager, which takes six dependencies.
 */
public final class MonumentConnectionManagerFactory implements Factory<MonumentConnectionManager> {
    /**
     * Fields mirror the provide parameters. Keep all three lists (fields, constructor, provide)
     * aligned when adding or removing one.
     */
    private final CoreModule module;
    private final Provider<MonumentApiClient> apiClientProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<DeviceVersionFetcher> deviceVersionFetcherProvider;
    private final Provider<DefaultExecutorSupplier> defaultExecutorSupplierProvider;
    private final Provider<Encoder> encoderProvider;
    private final Provider<UserStatus> userStatusProvider;

    /**
     * Stores references only; a null provider is accepted here and fails later, at the first
     * get().
     */
    public MonumentConnectionManagerFactory(CoreModule module, Provider<MonumentApiClient> apiClientProvider, Provider<PreferenceStore> preferencesProvider, Provider<DeviceVersionFetcher> deviceVersionFetcherProvider, Provider<DefaultExecutorSupplier> defaultExecutorSupplierProvider, Provider<Encoder> encoderProvider, Provider<UserStatus> userStatusProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.preferencesProvider = preferencesProvider;
        this.deviceVersionFetcherProvider = deviceVersionFetcherProvider;
        this.defaultExecutorSupplierProvider = defaultExecutorSupplierProvider;
        this.encoderProvider = encoderProvider;
        this.userStatusProvider = userStatusProvider;
    }

    /**
     * Forwards its seven arguments to the constructor in the same positions. Every provider has a
     * distinct element type, so a swapped pair fails to compile rather than miswiring.
     */
    public static MonumentConnectionManagerFactory create(CoreModule module, Provider<MonumentApiClient> apiClientProvider, Provider<PreferenceStore> preferencesProvider, Provider<DeviceVersionFetcher> deviceVersionFetcherProvider, Provider<DefaultExecutorSupplier> defaultExecutorSupplierProvider, Provider<Encoder> encoderProvider, Provider<UserStatus> userStatusProvider) {
        return new MonumentConnectionManagerFactory(module, apiClientProvider, preferencesProvider, deviceVersionFetcherProvider, defaultExecutorSupplierProvider, encoderProvider, userStatusProvider);
    }

    /**
     * The argument order must match createMonumentConnectionManager exactly: apiClient, store, fetcher,
     * supplier, encoder, status.
     */
    public static MonumentConnectionManager provide(CoreModule module, MonumentApiClient apiClient, PreferenceStore store, DeviceVersionFetcher fetcher, DefaultExecutorSupplier supplier, Encoder encoder, UserStatus status) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException here,
        // so callers never receive a null manager.
        return Preconditions.checkNotNullFromProvides(module.createMonumentConnectionManager(apiClient, store, fetcher, supplier, encoder, status));
    }

    /**
     * The providers are resolved left to right, apiClient first and status last, so a provider
     * that throws stops the ones after it from being called.
     */
    @Override
    public MonumentConnectionManager get() {
        // All six providers are queried on every get(), so each call builds a new manager from the
        // current provider outputs.
        return provide(module, apiClientProvider.get(), preferencesProvider.get(), deviceVersionFetcherProvider.get(), defaultExecutorSupplierProvider.get(), encoderProvider.get(), userStatusProvider.get());
    }
}
