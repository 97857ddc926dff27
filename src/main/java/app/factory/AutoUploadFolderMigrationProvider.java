/*
 * Dagger factory that builds an AutoUploadFolderMigration around an AutoUploadFolderRepository.
 * The repository comes from an injected provider. The static newInstance lets a caller skip the
 * provider and pass a repository directly.
 */
package app.factory;

import app.upload.data.AutoUploadFolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadFolderMigrationProvider implements Factory<AutoUploadFolderMigration> {
    private final Provider<AutoUploadFolderRepository> autoUploadFolderRepositoryProvider;

    public AutoUploadFolderMigrationProvider(Provider<AutoUploadFolderRepository> autoUploadFolderRepositoryProvider) {
        this.autoUploadFolderRepositoryProvider = autoUploadFolderRepositoryProvider;
    }

    public static AutoUploadFolderMigrationProvider create(Provider<AutoUploadFolderRepository> autoUploadFolderRepositoryProvider) {
        return new AutoUploadFolderMigrationProvider(autoUploadFolderRepositoryProvider);
    }

    public static AutoUploadFolderMigration newInstance(AutoUploadFolderRepository autoUploadFolderRepository) {
        return new AutoUploadFolderMigration(autoUploadFolderRepository);
    }

    @Override
    public AutoUploadFolderMigration get() {
        // A fresh migration is built on each call, and the repository is fetched from its provider
        // each time. Whether two migrations share one repository therefore depends on how that
        // provider is scoped.
        return newInstance(this.autoUploadFolderRepositoryProvider.get());
    }
}
