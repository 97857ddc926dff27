package com.elmera.app.sync;

import app.preferences.PreferenceStore;

import app.refresh.DataRefresher;

import app.util.LocalFileCleaner;

import com.elmera.app.storage.local.MediaStoreRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this factory creates SyncTransactionApplier instances. Each call to get builds
 * a new one.
 */
public final class SyncEngineFactory implements Factory<SyncTransactionApplier> {
    private final Provider<MediaStoreRepository> repositoryProvider;
    /**
     * The provider names do not match their types: schedulerProvider supplies PreferenceStore, and
     * settingsProvider supplies LocalFileCleaner.
     */
    private final Provider<PreferenceStore> schedulerProvider;
    private final Provider<LocalFileCleaner> settingsProvider;
    private final Provider<DataRefresher> transactionMapperProvider;

    public SyncEngineFactory(Provider<MediaStoreRepository> repositoryProvider, Provider<PreferenceStore> schedulerProvider,
                             Provider<LocalFileCleaner> settingsProvider, Provider<DataRefresher> transactionMapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
        this.transactionMapperProvider = transactionMapperProvider;
    }

    @Override
    public SyncTransactionApplier get() {
        return newInstance(repositoryProvider.get(), schedulerProvider.get(), settingsProvider.get(), transactionMapperProvider.get());
    }

    public static SyncEngineFactory create(Provider<MediaStoreRepository> repositoryProvider, Provider<PreferenceStore> schedulerProvider,
                                           Provider<LocalFileCleaner> settingsProvider, Provider<DataRefresher> transactionMapperProvider) {
        return new SyncEngineFactory(repositoryProvider, schedulerProvider, settingsProvider, transactionMapperProvider);
    }

    public static SyncTransactionApplier newInstance(MediaStoreRepository repository, PreferenceStore settings,
                                                       LocalFileCleaner localFileCleaner, DataRefresher dataRefresher) {
        return new SyncTransactionApplier(repository, settings, localFileCleaner, dataRefresher);
    }
}
