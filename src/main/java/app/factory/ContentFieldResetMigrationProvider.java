/*
 * Dagger factory that builds a ContentFieldResetMigration from a PreferenceStore. The store is
 * obtained from an injected provider, and a new migration is returned on each get().
 */
package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFieldResetMigrationProvider implements Factory<ContentFieldResetMigration> {
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public ContentFieldResetMigrationProvider(Provider<PreferenceStore> preferenceStoreProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static ContentFieldResetMigrationProvider create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new ContentFieldResetMigrationProvider(preferenceStoreProvider);
    }

    public static ContentFieldResetMigration newInstance(PreferenceStore preferenceStore) {
        return new ContentFieldResetMigration(preferenceStore);
    }

    @Override
    public ContentFieldResetMigration get() {
        // The store is resolved here on each call, not cached in a field, so the provider's own
        // scoping decides whether the instance is shared.
        return newInstance(this.preferenceStoreProvider.get());
    }
}
