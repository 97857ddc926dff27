package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUsersMigrationProvider implements Factory<CameraUsersMigration> {
    private final Provider<PreferenceStore> provider;

    public CameraUsersMigrationProvider(Provider<PreferenceStore> provider2) {
        this.provider = provider2;
    }

    public static CameraUsersMigrationProvider create(Provider<PreferenceStore> provider2) {
        return new CameraUsersMigrationProvider(provider2);
    }

    public static CameraUsersMigration newInstance(PreferenceStore preferenceStore) {
        return new CameraUsersMigration(preferenceStore);
    }

    @Override
    public CameraUsersMigration get() {
        // Each call resolves the preference store again and builds a new migration around it.
        return newInstance(this.provider.get());
    }
}
