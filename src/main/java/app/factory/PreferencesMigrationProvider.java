package app.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesMigrationProvider implements Factory<PreferencesMigration> {
    private final Provider<Context> provider;

    public PreferencesMigrationProvider(Provider<Context> provider2) {
        this.provider = provider2;
    }

    public static PreferencesMigrationProvider create(Provider<Context> provider2) {
        return new PreferencesMigrationProvider(provider2);
    }

    public static PreferencesMigration newInstance(Context context) {
        return new PreferencesMigration(context);
    }

    @Override
    public PreferencesMigration get() {
        // Each call resolves the context again and builds a new migration, so instances are never
        // reused.
        return newInstance(this.provider.get());
    }
}
