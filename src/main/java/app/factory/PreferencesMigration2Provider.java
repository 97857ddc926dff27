package app.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesMigration2Provider implements Factory<PreferencesMigration2> {
    private final Provider<Context> provider;

    public PreferencesMigration2Provider(Provider<Context> provider2) {
        this.provider = provider2;
    }

    public static PreferencesMigration2Provider create(Provider<Context> provider2) {
        return new PreferencesMigration2Provider(provider2);
    }

    public static PreferencesMigration2 newInstance(Context context) {
        return new PreferencesMigration2(context);
    }

    @Override
    public PreferencesMigration2 get() {
        // Each call resolves the context again and builds a new migration, so instances are never
        // reused.
        return newInstance(this.provider.get());
    }
}
