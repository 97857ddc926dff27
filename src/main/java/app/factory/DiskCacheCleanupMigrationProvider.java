package app.factory;

import app.filecache.FileCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiskCacheCleanupMigrationProvider implements Factory<DiskCacheCleanupMigration> {
    private final Provider<FileCache> provider;

    public DiskCacheCleanupMigrationProvider(Provider<FileCache> provider2) {
        this.provider = provider2;
    }

    public static DiskCacheCleanupMigrationProvider create(Provider<FileCache> provider2) {
        return new DiskCacheCleanupMigrationProvider(provider2);
    }

    public static DiskCacheCleanupMigration newInstance(FileCache fileCache) {
        return new DiskCacheCleanupMigration(fileCache);
    }

    @Override
    public DiskCacheCleanupMigration get() {
        // Each call resolves the file cache again and builds a new migration, so no migration
        // instance is reused.
        return newInstance(this.provider.get());
    }
}
