package app.factory;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonSyncMigrationProvider implements Factory<PersonSyncMigration> {
    private final Provider<MonumentApiClient> firstProvider;
    private final Provider<PreferenceStore> secondProvider;

    public PersonSyncMigrationProvider(Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PersonSyncMigrationProvider create(Provider<MonumentApiClient> provider, Provider<PreferenceStore> provider2) {
        return new PersonSyncMigrationProvider(provider, provider2);
    }

    public static PersonSyncMigration newInstance(MonumentApiClient apiClient, PreferenceStore preferenceStore) {
        return new PersonSyncMigration(apiClient, preferenceStore);
    }

    @Override
    public PersonSyncMigration get() {
        // Each call resolves both providers again and builds a new migration with the API client
        // first and the preference store second.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
