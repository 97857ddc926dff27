package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationCountsMigrationProvider implements Factory<LocationCountsMigration> {
    private final Provider<PreferenceStore> provider;

    public LocationCountsMigrationProvider(Provider<PreferenceStore> provider2) {
        this.provider = provider2;
    }

    public static LocationCountsMigrationProvider create(Provider<PreferenceStore> provider2) {
        return new LocationCountsMigrationProvider(provider2);
    }

    public static LocationCountsMigration newInstance(PreferenceStore preferenceStore) {
        return new LocationCountsMigration(preferenceStore);
    }

    @Override
    public LocationCountsMigration get() {
        // Each call resolves the preference store again and builds a new migration around it.
        return newInstance(this.provider.get());
    }
}
