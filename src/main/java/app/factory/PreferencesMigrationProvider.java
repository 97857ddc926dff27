/*
 * Dagger factory that builds a PreferencesMigration from an Android Context obtained through an
 * injected provider. Each call to get() returns a new migration.
 */
package app.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesMigrationProvider implements Factory<PreferencesMigration> {
    private final Provider<Context> contextProvider;

    public PreferencesMigrationProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesMigrationProvider create(Provider<Context> contextProvider) {
        return new PreferencesMigrationProvider(contextProvider);
    }

    public static PreferencesMigration newInstance(Context context) {
        return new PreferencesMigration(context);
    }

    @Override
    public PreferencesMigration get() {
        // The context is looked up on each call rather than stored, so the provider's binding
        // decides which Context the migration receives.
        return newInstance(this.contextProvider.get());
    }
}
