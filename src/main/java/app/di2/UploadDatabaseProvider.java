/*
 * Dagger factory for the AutoUploadFolderDao: get pulls an UploadDatabase from the injected
 * provider and hands it, through the static provideUploadDao, to
 * UploadDatabaseModule.provideAutoUploadFolderDao, refusing a null result. create and the
 * constructor only store the module and the provider.
 */
package app.di2;

import app.upload.data.AutoUploadFolderDao;
import com.elmera.app.upload.db.UploadDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadDatabaseProvider implements Factory<AutoUploadFolderDao> {
  private final UploadDatabaseModule module;

  // Only read inside get, so no database is obtained until a DAO is requested.
  private final Provider<UploadDatabase> databaseProvider;

  public UploadDatabaseProvider(
      UploadDatabaseModule module, Provider<UploadDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AutoUploadFolderDao get() {
    return provideUploadDao(module, databaseProvider.get());
  }

  public static UploadDatabaseProvider create(
      UploadDatabaseModule module, Provider<UploadDatabase> databaseProvider) {
    return new UploadDatabaseProvider(module, databaseProvider);
  }

  public static AutoUploadFolderDao provideUploadDao(
      UploadDatabaseModule module, UploadDatabase database) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.provideAutoUploadFolderDao(database));
  }
}
