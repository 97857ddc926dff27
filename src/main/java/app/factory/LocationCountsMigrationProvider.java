/*
 * Dagger factory for LocationCountsMigration. create wraps a PreferenceStore provider. get
 * resolves it on each call and hands the store to newInstance, the single constructor path.
 */
package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationCountsMigrationProvider implements Factory<LocationCountsMigration> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public LocationCountsMigrationProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static LocationCountsMigrationProvider create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new LocationCountsMigrationProvider(preferenceStoreProvider);
    }

    /**
     * Builds the migration around a store the caller has already resolved, bypassing the provider.
     */
    public static LocationCountsMigration newInstance(PreferenceStore preferenceStore) {
        return new LocationCountsMigration(preferenceStore);
    }

    @Override
    public LocationCountsMigration get() {
        // Each call resolves the preference store again and builds a new migration around it.
        return newInstance(this.preferenceStoreProvider.get());
    }
}
