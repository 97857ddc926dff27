/*
 * Dagger factory that builds a ThumbnailCleanupMigration from an Android Context and a
 * PreferenceStore. Both come from injected providers, and get() returns a new migration each time.
 * The constructor, create() and newInstance all take the context first.
 */
package app.factory;

import android.content.Context;

import app.preferences.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailCleanupMigrationProvider implements Factory<ThumbnailCleanupMigration> {
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<Context> contextProvider;

    /**
     * Arguments arrive context-first even though the fields are declared store-first. Callers must
     * follow this parameter order, not the field order.
     */
    public ThumbnailCleanupMigrationProvider(Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        this.contextProvider = contextProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static ThumbnailCleanupMigrationProvider create(Provider<Context> contextProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        return new ThumbnailCleanupMigrationProvider(contextProvider, preferenceStoreProvider);
    }

    public static ThumbnailCleanupMigration newInstance(Context context, PreferenceStore preferenceStore) {
        return new ThumbnailCleanupMigration(context, preferenceStore);
    }

    @Override
    public ThumbnailCleanupMigration get() {
        // Both dependencies are resolved on each call and passed context-first to match the
        // ThumbnailCleanupMigration constructor.
        return newInstance(this.contextProvider.get(), this.preferenceStoreProvider.get());
    }
}
