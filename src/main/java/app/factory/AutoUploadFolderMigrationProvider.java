package app.factory;

import app.upload.data.AutoUploadFolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadFolderMigrationProvider implements Factory<AutoUploadFolderMigration> {
    private final Provider<AutoUploadFolderRepository> provider;

    public AutoUploadFolderMigrationProvider(Provider<AutoUploadFolderRepository> provider2) {
        this.provider = provider2;
    }

    public static AutoUploadFolderMigrationProvider create(Provider<AutoUploadFolderRepository> provider2) {
        return new AutoUploadFolderMigrationProvider(provider2);
    }

    public static AutoUploadFolderMigration newInstance(AutoUploadFolderRepository autoUploadFolderRepository) {
        return new AutoUploadFolderMigration(autoUploadFolderRepository);
    }

    @Override
    public AutoUploadFolderMigration get() {
        // Each call resolves the repository from the provider again, so the migration gets
        // whatever instance the provider hands out at that moment.
        return newInstance(this.provider.get());
    }
}
