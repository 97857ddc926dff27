/*
 * Dagger factory that builds a MediaIdMigration from a MediaStoreRepository and an Android
 * Context. Both come from injected providers, and each get() returns a new migration.
 */
package app.factory;

import android.content.Context;

import com.elmera.app.storage.local.MediaStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaIdMigrationProvider implements Factory<MediaIdMigration> {
    private final Provider<MediaStoreRepository> repositoryProvider;
    private final Provider<Context> contextProvider;

    public MediaIdMigrationProvider(Provider<MediaStoreRepository> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static MediaIdMigrationProvider create(Provider<MediaStoreRepository> repositoryProvider, Provider<Context> contextProvider) {
        return new MediaIdMigrationProvider(repositoryProvider, contextProvider);
    }

    public static MediaIdMigration newInstance(MediaStoreRepository mediaStoreRepository, Context context) {
        return new MediaIdMigration(mediaStoreRepository, context);
    }

    @Override
    public MediaIdMigration get() {
        // The repository argument comes first and the context second, matching the constructor of
        // MediaIdMigration. Both are resolved freshly on each call.
        return newInstance(this.repositoryProvider.get(), this.contextProvider.get());
    }
}
