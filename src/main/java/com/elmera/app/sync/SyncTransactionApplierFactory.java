/*
 * Supplies SyncTransactionApplier objects to the dependency graph. It holds one Provider per
 * constructor argument, and on each get it asks every provider for its current value and passes
 * the four values to newInstance. create wires a factory from providers, and newInstance builds an
 * applier from values already in hand.
 */
package com.elmera.app.sync;

import app.preferences.PreferenceStore;

import app.refresh.DataRefresher;

import app.util.LocalFileCleaner;

import com.elmera.app.storage.local.MediaStoreRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates SyncTransactionApplier instances. Each call to get builds a new one.
 */
public final class SyncTransactionApplierFactory implements Factory<SyncTransactionApplier> {
    /**
     * These are providers rather than instances, so whether get receives a new dependency or a
     * shared one depends on each provider's scope, not on this factory.
     */
    private final Provider<MediaStoreRepository> repositoryProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<LocalFileCleaner> localFileCleanerProvider;
    private final Provider<DataRefresher> dataRefresherProvider;

    public SyncTransactionApplierFactory(Provider<MediaStoreRepository> repositoryProvider, Provider<PreferenceStore> preferencesProvider,
                             Provider<LocalFileCleaner> localFileCleanerProvider, Provider<DataRefresher> dataRefresherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.localFileCleanerProvider = localFileCleanerProvider;
        this.dataRefresherProvider = dataRefresherProvider;
    }

    @Override
    public SyncTransactionApplier get() {
        // The providers are called in constructor-argument order, starting with the repository, so
        // any provider with side effects runs in that order.
        return newInstance(repositoryProvider.get(), preferencesProvider.get(), localFileCleanerProvider.get(), dataRefresherProvider.get());
    }

    public static SyncTransactionApplierFactory create(Provider<MediaStoreRepository> repositoryProvider, Provider<PreferenceStore> preferencesProvider,
                                           Provider<LocalFileCleaner> localFileCleanerProvider, Provider<DataRefresher> dataRefresherProvider) {
        return new SyncTransactionApplierFactory(repositoryProvider, preferencesProvider, localFileCleanerProvider, dataRefresherProvider);
    }

    /**
     * This takes plain values, not providers, so it builds an applier without going through the
     * graph.
     */
    public static SyncTransactionApplier newInstance(MediaStoreRepository repository, PreferenceStore settings,
                                                       LocalFileCleaner localFileCleaner, DataRefresher dataRefresher) {
        return new SyncTransactionApplier(repository, settings, localFileCleaner, dataRefresher);
    }
}
