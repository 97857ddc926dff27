/*
 * Dagger factory that builds a DiskCacheCleanupMigration around a FileCache from an injected
 * provider. It creates a new migration on every get().
 */
package app.factory;

import app.filecache.FileCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiskCacheCleanupMigrationProvider implements Factory<DiskCacheCleanupMigration> {
    private final Provider<FileCache> fileCacheProvider;

    public DiskCacheCleanupMigrationProvider(Provider<FileCache> fileCacheProvider) {
        this.fileCacheProvider = fileCacheProvider;
    }

    public static DiskCacheCleanupMigrationProvider create(Provider<FileCache> fileCacheProvider) {
        return new DiskCacheCleanupMigrationProvider(fileCacheProvider);
    }

    public static DiskCacheCleanupMigration newInstance(FileCache fileCache) {
        return new DiskCacheCleanupMigration(fileCache);
    }

    @Override
    public DiskCacheCleanupMigration get() {
        // The FileCache is fetched on each call, so its lifetime is governed by the provider's
        // scope rather than by this factory.
        return newInstance(this.fileCacheProvider.get());
    }
}
