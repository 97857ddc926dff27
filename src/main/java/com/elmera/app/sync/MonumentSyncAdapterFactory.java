/*
 * Dagger factory for MonumentSyncAdapter that keeps one Provider per constructor argument. On each
 * get it pulls a value from every provider and calls the package-private constructor. Whether the
 * dependencies are shared between adapters depends on how the providers are scoped, not on this
 * class.
 */
package com.elmera.app.sync;

import android.content.Context;

import app.di.ble.ImageDownloadServiceBinder;
import app.di.factory.RealmCompactManager;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;

import connection.ConnectionManagerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MonumentSyncAdapterFactory implements Factory<MonumentSyncAdapter> {
    private final Provider<Context> contextProvider;

    private final Provider<SyncScheduler> schedulerProvider;

    private final Provider<SyncEngine> syncEngineProvider;

    private final Provider<PreferenceStore> settingsProvider;

    private final Provider<MonumentApiClient> apiClientProvider;

    /**
     * Provides the ConnectionManagerProvider itself, which the adapter then asks for its
     * connection manager.
     */
    private final Provider<ConnectionManagerProvider> connectionManagerProviderProvider;

    private final Provider<ImageDownloadServiceBinder> imageDownloadServiceBinderProvider;

    private final Provider<RealmCompactManager> realmCompactManagerProvider;

    /**
     * Providers are only stored, so no dependency is created until get() is called.
     */
    public MonumentSyncAdapterFactory(Provider<Context> contextProvider, Provider<SyncScheduler> schedulerProvider, Provider<SyncEngine> syncEngineProvider, Provider<PreferenceStore> settingsProvider, Provider<MonumentApiClient> apiClientProvider, Provider<ConnectionManagerProvider> connectionManagerProviderProvider, Provider<ImageDownloadServiceBinder> imageDownloadServiceBinderProvider, Provider<RealmCompactManager> realmCompactManagerProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.syncEngineProvider = syncEngineProvider;
        this.settingsProvider = settingsProvider;
        this.apiClientProvider = apiClientProvider;
        this.connectionManagerProviderProvider = connectionManagerProviderProvider;
        this.imageDownloadServiceBinderProvider = imageDownloadServiceBinderProvider;
        this.realmCompactManagerProvider = realmCompactManagerProvider;
    }

    /**
     * Builds a new adapter on every call. Each new adapter registers itself as a connection
     * listener in its constructor, so every call adds another listener.
     */
    @Override
    public MonumentSyncAdapter get() {
        return newInstance(contextProvider.get(), schedulerProvider.get(), syncEngineProvider.get(), settingsProvider.get(), apiClientProvider.get(), connectionManagerProviderProvider.get(), imageDownloadServiceBinderProvider.get(), realmCompactManagerProvider.get());
    }

    /**
     * Static creator with the same effect as the constructor, used when the providers are already
     * at hand.
     */
    public static MonumentSyncAdapterFactory create(Provider<Context> contextProvider, Provider<SyncScheduler> schedulerProvider, Provider<SyncEngine> syncEngineProvider, Provider<PreferenceStore> settingsProvider, Provider<MonumentApiClient> apiClientProvider, Provider<ConnectionManagerProvider> connectionManagerProviderProvider, Provider<ImageDownloadServiceBinder> imageDownloadServiceBinderProvider, Provider<RealmCompactManager> realmCompactManagerProvider) {
        return new MonumentSyncAdapterFactory(contextProvider, schedulerProvider, syncEngineProvider, settingsProvider, apiClientProvider, connectionManagerProviderProvider, imageDownloadServiceBinderProvider, realmCompactManagerProvider);
    }

    /**
     * Constructs the adapter directly from ready values. The adapter's own parameter order puts
     * SyncScheduler before SyncEngine and keeps ConnectionManagerProvider sixth.
     */
    public static MonumentSyncAdapter newInstance(Context context, SyncScheduler syncManager, SyncEngine syncEngine, PreferenceStore settings, MonumentApiClient apiClient, ConnectionManagerProvider connectionManagerProvider, ImageDownloadServiceBinder imageDownloadServiceBinder, RealmCompactManager realmCompactManager) {
        return new MonumentSyncAdapter(context, syncManager, syncEngine, settings, apiClient, connectionManagerProvider, imageDownloadServiceBinder, realmCompactManager);
    }
}
