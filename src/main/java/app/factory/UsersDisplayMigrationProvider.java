package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersDisplayMigrationProvider implements Factory<UsersDisplayMigration> {
    private final Provider<PreferenceStore> provider;

    public UsersDisplayMigrationProvider(Provider<PreferenceStore> provider2) {
        this.provider = provider2;
    }

    public static UsersDisplayMigrationProvider create(Provider<PreferenceStore> provider2) {
        return new UsersDisplayMigrationProvider(provider2);
    }

    public static UsersDisplayMigration newInstance(PreferenceStore preferenceStore) {
        return new UsersDisplayMigration(preferenceStore);
    }

    @Override
    public UsersDisplayMigration get() {
        // Each call resolves the preference store again and builds a new migration around it.
        return newInstance(this.provider.get());
    }
}
