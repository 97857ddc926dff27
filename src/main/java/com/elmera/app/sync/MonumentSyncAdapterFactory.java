package com.elmera.app.sync;

import android.content.Context;

import app.di.ble.ImageDownloadServiceBinder;
import app.di.factory.RealmCompactManager;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;

import connection.ConnectionManagerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MonumentSyncAdapter from providers. Each call to get creates a new adapter, and each
 * adapter registers a new connection listener.
 */
public final class MonumentSyncAdapterFactory implements Factory<MonumentSyncAdapter> {
    private final Provider<Context> contextProvider;

    private final Provider<SyncScheduler> schedulerProvider;

    private final Provider<SyncEngine> syncEngineProvider;

    private final Provider<PreferenceStore> settingsProvider;

    private final Provider<MonumentApiClient> connectionProvider;

    /**
     * The provider names do not match the types they supply, so go by the type parameters. For
     * example, eventBusProvider supplies the ConnectionManagerProvider.
     */
    private final Provider<ConnectionManagerProvider> eventBusProvider;

    private final Provider<ImageDownloadServiceBinder> migratorProvider;

    private final Provider<RealmCompactManager> databaseMigratorProvider;

    public MonumentSyncAdapterFactory(Provider<Context> contextProvider, Provider<SyncScheduler> schedulerProvider, Provider<SyncEngine> syncEngineProvider, Provider<PreferenceStore> settingsProvider, Provider<MonumentApiClient> connectionProvider, Provider<ConnectionManagerProvider> eventBusProvider, Provider<ImageDownloadServiceBinder> migratorProvider, Provider<RealmCompactManager> databaseMigratorProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.syncEngineProvider = syncEngineProvider;
        this.settingsProvider = settingsProvider;
        this.connectionProvider = connectionProvider;
        this.eventBusProvider = eventBusProvider;
        this.migratorProvider = migratorProvider;
        this.databaseMigratorProvider = databaseMigratorProvider;
    }

    @Override
    public MonumentSyncAdapter get() {
        return newInstance(contextProvider.get(), schedulerProvider.get(), syncEngineProvider.get(), settingsProvider.get(), connectionProvider.get(), eventBusProvider.get(), migratorProvider.get(), databaseMigratorProvider.get());
    }

    public static MonumentSyncAdapterFactory create(Provider<Context> contextProvider, Provider<SyncScheduler> schedulerProvider, Provider<SyncEngine> syncEngineProvider, Provider<PreferenceStore> settingsProvider, Provider<MonumentApiClient> connectionProvider, Provider<ConnectionManagerProvider> eventBusProvider, Provider<ImageDownloadServiceBinder> migratorProvider, Provider<RealmCompactManager> databaseMigratorProvider) {
        return new MonumentSyncAdapterFactory(contextProvider, schedulerProvider, syncEngineProvider, settingsProvider, connectionProvider, eventBusProvider, migratorProvider, databaseMigratorProvider);
    }

    /**
     * Arguments must follow the constructor's order: scheduler, engine, settings, api client,
     * connection manager provider, binder, compact manager.
     */
    public static MonumentSyncAdapter newInstance(Context context, SyncScheduler syncManager, SyncEngine syncEngine, PreferenceStore settings, MonumentApiClient apiClient, ConnectionManagerProvider connectionManagerProvider, ImageDownloadServiceBinder imageDownloadServiceBinder, RealmCompactManager realmCompactManager) {
        return new MonumentSyncAdapter(context, syncManager, syncEngine, settings, apiClient, connectionManagerProvider, imageDownloadServiceBinder, realmCompactManager);
    }
}
