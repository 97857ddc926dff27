package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadSettingMigrationProvider implements Factory<UploadSettingMigration> {
    private final Provider<PreferenceStore> provider;

    public UploadSettingMigrationProvider(Provider<PreferenceStore> provider2) {
        this.provider = provider2;
    }

    public static UploadSettingMigrationProvider create(Provider<PreferenceStore> provider2) {
        return new UploadSettingMigrationProvider(provider2);
    }

    public static UploadSettingMigration newInstance(PreferenceStore preferenceStore) {
        return new UploadSettingMigration(preferenceStore);
    }

    @Override
    public UploadSettingMigration get() {
        // Each call resolves the preference store again and builds a new migration around it.
        return newInstance(this.provider.get());
    }
}
