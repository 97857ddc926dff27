/*
 * Dagger factory for FcmTokenSentMigration. create only stores the PreferenceStore provider. get
 * resolves that provider and passes the store to newInstance, which is the one place the migration
 * is constructed.
 */
package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmTokenSentMigrationProvider implements Factory<FcmTokenSentMigration> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public FcmTokenSentMigrationProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static FcmTokenSentMigrationProvider create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new FcmTokenSentMigrationProvider(preferenceStoreProvider);
    }

    /**
     * Builds the migration from a store the caller already holds, without touching any provider.
     */
    public static FcmTokenSentMigration newInstance(PreferenceStore preferenceStore) {
        return new FcmTokenSentMigration(preferenceStore);
    }

    @Override
    public FcmTokenSentMigration get() {
        // Each call resolves the preference store again and builds a new migration around it.
        return newInstance(this.preferenceStoreProvider.get());
    }
}
