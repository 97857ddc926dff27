/*
 * Dagger factory that builds a SearchEventImportMigration from an Android Context supplied by an
 * injected provider. A new migration is returned on every get().
 */
package app.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchEventImportMigrationProvider implements Factory<SearchEventImportMigration> {
    private final Provider<Context> contextProvider;

    public SearchEventImportMigrationProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SearchEventImportMigrationProvider create(Provider<Context> contextProvider) {
        return new SearchEventImportMigrationProvider(contextProvider);
    }

    public static SearchEventImportMigration newInstance(Context context) {
        return new SearchEventImportMigration(context);
    }

    @Override
    public SearchEventImportMigration get() {
        // Resolving the context here, not in the constructor, lets the factory be created before
        // the context binding is needed.
        return newInstance(this.contextProvider.get());
    }
}
