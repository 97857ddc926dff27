package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentFieldResetMigrationProvider implements Factory<ContentFieldResetMigration> {
    private final Provider<PreferenceStore> provider;

    public ContentFieldResetMigrationProvider(Provider<PreferenceStore> provider2) {
        this.provider = provider2;
    }

    public static ContentFieldResetMigrationProvider create(Provider<PreferenceStore> provider2) {
        return new ContentFieldResetMigrationProvider(provider2);
    }

    public static ContentFieldResetMigration newInstance(PreferenceStore preferenceStore) {
        return new ContentFieldResetMigration(preferenceStore);
    }

    @Override
    public ContentFieldResetMigration get() {
        // Each call resolves the preference store again and builds a new migration, so instances
        // are never reused.
        return newInstance(this.provider.get());
    }
}
