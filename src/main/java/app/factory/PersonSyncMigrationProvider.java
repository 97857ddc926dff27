/*
 * Dagger factory that builds a PersonSyncMigration from a MonumentApiClient and a PreferenceStore,
 * both supplied through injected providers. get() resolves them and delegates to newInstance,
 * which callers may also use directly with ready-made instances.
 */
package app.factory;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonSyncMigrationProvider implements Factory<PersonSyncMigration> {
    private final Provider<MonumentApiClient> apiClientProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;

    public PersonSyncMigrationProvider(Provider<MonumentApiClient> apiClientProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        this.apiClientProvider = apiClientProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static PersonSyncMigrationProvider create(Provider<MonumentApiClient> apiClientProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        return new PersonSyncMigrationProvider(apiClientProvider, preferenceStoreProvider);
    }

    public static PersonSyncMigration newInstance(MonumentApiClient apiClient, PreferenceStore preferenceStore) {
        return new PersonSyncMigration(apiClient, preferenceStore);
    }

    @Override
    public PersonSyncMigration get() {
        // The API client is passed first and the preference store second. Both providers are
        // queried on every call, so each migration is built from their current instances.
        return newInstance(this.apiClientProvider.get(), this.preferenceStoreProvider.get());
    }
}
