package app.factory;

import app.util.FilePaths;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempFileCleanupMigrationProvider implements Factory<TempFileCleanupMigration> {
    private final Provider<FilePaths> provider;

    public TempFileCleanupMigrationProvider(Provider<FilePaths> provider2) {
        this.provider = provider2;
    }

    public static TempFileCleanupMigrationProvider create(Provider<FilePaths> provider2) {
        return new TempFileCleanupMigrationProvider(provider2);
    }

    public static TempFileCleanupMigration newInstance(FilePaths filePaths) {
        return new TempFileCleanupMigration(filePaths);
    }

    @Override
    public TempFileCleanupMigration get() {
        // Each call resolves the file paths again and builds a new migration, so instances are
        // never reused.
        return newInstance(this.provider.get());
    }
}
