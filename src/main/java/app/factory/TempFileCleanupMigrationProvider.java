/*
 * Dagger factory that builds a TempFileCleanupMigration around a FilePaths instance from an
 * injected provider. Each get() returns a new migration.
 */
package app.factory;

import app.util.FilePaths;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempFileCleanupMigrationProvider implements Factory<TempFileCleanupMigration> {
    private final Provider<FilePaths> filePathsProvider;

    public TempFileCleanupMigrationProvider(Provider<FilePaths> filePathsProvider) {
        this.filePathsProvider = filePathsProvider;
    }

    public static TempFileCleanupMigrationProvider create(Provider<FilePaths> filePathsProvider) {
        return new TempFileCleanupMigrationProvider(filePathsProvider);
    }

    public static TempFileCleanupMigration newInstance(FilePaths filePaths) {
        return new TempFileCleanupMigration(filePaths);
    }

    @Override
    public TempFileCleanupMigration get() {
        // FilePaths is fetched per call, so its sharing between migrations is decided by the
        // provider's scope, not by this factory.
        return newInstance(this.filePathsProvider.get());
    }
}
