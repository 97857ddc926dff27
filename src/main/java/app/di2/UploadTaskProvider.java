/*
 * Dagger factory for the AutoUploadFolderRepository: get asks the injected provider for an
 * AutoUploadFolderDao and passes it, through the static provideUploadTask, to
 * UploadDatabaseModule.provideAutoUploadFolderRepository, refusing a null result. create and the
 * constructor only store the module and the provider.
 */
package app.di2;

import app.upload.data.AutoUploadFolderDao;
import app.upload.data.AutoUploadFolderRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadTaskProvider implements Factory<AutoUploadFolderRepository> {
  private final UploadDatabaseModule module;

  // Supplies the AutoUploadFolderDao and is asked for it once on each call to get.
  private final Provider<AutoUploadFolderDao> databaseProvider;

  public UploadTaskProvider(
      UploadDatabaseModule module, Provider<AutoUploadFolderDao> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AutoUploadFolderRepository get() {
    return provideUploadTask(module, databaseProvider.get());
  }

  public static UploadTaskProvider create(
      UploadDatabaseModule module, Provider<AutoUploadFolderDao> databaseProvider) {
    return new UploadTaskProvider(module, databaseProvider);
  }

  public static AutoUploadFolderRepository provideUploadTask(
      UploadDatabaseModule module, AutoUploadFolderDao dao) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.provideAutoUploadFolderRepository(dao));
  }
}
