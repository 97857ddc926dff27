package app.factory;

import android.content.Context;

import com.elmera.app.storage.local.MediaStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaIdMigrationProvider implements Factory<MediaIdMigration> {
    private final Provider<MediaStoreRepository> repositoryProvider;
    private final Provider<Context> contextProvider;

    /**
     * The repository comes first and the context second, the reverse of the order used by
     * ThumbnailCleanupMigrationProvider.
     */
    public MediaIdMigrationProvider(Provider<MediaStoreRepository> provider, Provider<Context> provider2) {
        this.repositoryProvider = provider;
        this.contextProvider = provider2;
    }

    public static MediaIdMigrationProvider create(Provider<MediaStoreRepository> provider, Provider<Context> provider2) {
        return new MediaIdMigrationProvider(provider, provider2);
    }

    public static MediaIdMigration newInstance(MediaStoreRepository mediaStoreRepository, Context context) {
        return new MediaIdMigration(mediaStoreRepository, context);
    }

    @Override
    public MediaIdMigration get() {
        // Each call resolves both providers again and builds a new migration with the repository
        // first.
        return newInstance(this.repositoryProvider.get(), this.contextProvider.get());
    }
}
