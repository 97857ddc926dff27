package app.factory;

import app.preferences.PreferenceStore;
import app.util.ApiClient;

import di.Factory;

import inject.Provider;

public final class PersonSyncMigrationProvider implements Factory<PersonSyncMigration> {
    private final Provider<ApiClient> firstProvider;
    private final Provider<PreferenceStore> secondProvider;

    public PersonSyncMigrationProvider(Provider<ApiClient> provider, Provider<PreferenceStore> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static PersonSyncMigrationProvider create(Provider<ApiClient> provider, Provider<PreferenceStore> provider2) {
        return new PersonSyncMigrationProvider(provider, provider2);
    }

    public static PersonSyncMigration newInstance(ApiClient apiClient, PreferenceStore preferenceStore) {
        return new PersonSyncMigration(apiClient, preferenceStore);
    }

    @Override
    public PersonSyncMigration get() {
        // Each call resolves both providers again and builds a new migration with the API client
        // first and the preference store second.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
