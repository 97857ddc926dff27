/*
 * Dagger factory that builds a CameraUsersMigration from a PreferenceStore supplied by an injected
 * provider. Each get() returns a new migration.
 */
package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUsersMigrationProvider implements Factory<CameraUsersMigration> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public CameraUsersMigrationProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static CameraUsersMigrationProvider create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new CameraUsersMigrationProvider(preferenceStoreProvider);
    }

    public static CameraUsersMigration newInstance(PreferenceStore preferenceStore) {
        return new CameraUsersMigration(preferenceStore);
    }

    @Override
    public CameraUsersMigration get() {
        // The store is pulled from the provider at call time rather than in the constructor.
        // Building the factory therefore never forces the store to be created.
        return newInstance(this.preferenceStoreProvider.get());
    }
}
