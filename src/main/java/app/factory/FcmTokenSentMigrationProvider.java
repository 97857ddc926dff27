package app.factory;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmTokenSentMigrationProvider implements Factory<FcmTokenSentMigration> {
    private final Provider<PreferenceStore> provider;

    public FcmTokenSentMigrationProvider(Provider<PreferenceStore> provider2) {
        this.provider = provider2;
    }

    public static FcmTokenSentMigrationProvider create(Provider<PreferenceStore> provider2) {
        return new FcmTokenSentMigrationProvider(provider2);
    }

    public static FcmTokenSentMigration newInstance(PreferenceStore preferenceStore) {
        return new FcmTokenSentMigration(preferenceStore);
    }

    @Override
    public FcmTokenSentMigration get() {
        // Each call resolves the preference store again and builds a new migration around it.
        return newInstance(this.provider.get());
    }
}
