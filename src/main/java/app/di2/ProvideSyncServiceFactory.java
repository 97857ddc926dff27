/*
 * Builds a SyncEngine from six dependencies. get() resolves the providers in a fixed order and
 * passes the values to the static provideSyncService, which calls SyncModule.newSyncService and
 * rejects null. Because newSyncService constructs the engine with new, every get() returns a
 * separate SyncEngine, even when the dependencies themselves are shared by their bindings.
 */
package app.di2;

import app.config.UserStatus;
import app.di.factory.OrphanContentCleaner;
import app.factory.MigrationRunner;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import com.elmera.app.sync.SyncEngine;
import com.elmera.app.sync.SyncTransactionApplier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSyncServiceFactory implements Factory<SyncEngine> {
  private final SyncModule module;

  private final Provider<PreferenceStore> settingsProvider;

  private final Provider<SyncTransactionApplier> syncProvider;

  /**
   * Supplies the MigrationRunner, which newSyncService receives as its storageAdapter argument.
   */
  private final Provider<MigrationRunner> storageProvider;

  private final Provider<MonumentApiClient> taskProvider;

  /**
   * Supplies the OrphanContentCleaner, which is passed on as the contentService argument.
   */
  private final Provider<OrphanContentCleaner> cleanerProvider;

  private final Provider<UserStatus> sessionProvider;

  /**
   * The provider order is settings, applier, migration runner, API client, cleaner, then session,
   * and create, get() and provideSyncService all keep it. All six types differ, so swapping two of
   * them fails to compile.
   */
  public ProvideSyncServiceFactory(SyncModule module,
      Provider<PreferenceStore> settingsProvider,
      Provider<SyncTransactionApplier> syncProvider,
      Provider<MigrationRunner> storageProvider,
      Provider<MonumentApiClient> taskProvider,
      Provider<OrphanContentCleaner> cleanerProvider,
      Provider<UserStatus> sessionProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.syncProvider = syncProvider;
    this.storageProvider = storageProvider;
    this.taskProvider = taskProvider;
    this.cleanerProvider = cleanerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SyncEngine get() {
    // The providers are resolved left to right, so a provider that throws stops the build before
    // later ones are asked.
    return provideSyncService(module, settingsProvider.get(), syncProvider.get(),
        storageProvider.get(), taskProvider.get(), cleanerProvider.get(), sessionProvider.get());
  }

  public static ProvideSyncServiceFactory create(SyncModule module,
      Provider<PreferenceStore> settingsProvider,
      Provider<SyncTransactionApplier> syncProvider,
      Provider<MigrationRunner> storageProvider,
      Provider<MonumentApiClient> taskProvider,
      Provider<OrphanContentCleaner> cleanerProvider,
      Provider<UserStatus> sessionProvider) {
    return new ProvideSyncServiceFactory(module, settingsProvider, syncProvider, storageProvider,
        taskProvider, cleanerProvider, sessionProvider);
  }

  /**
   * newSyncService returns a newly constructed engine, so the null check passes whenever that call
   * returns. A null instance fails with NullPointerException first.
   */
  public static SyncEngine provideSyncService(SyncModule instance,
      PreferenceStore settingsService, SyncTransactionApplier syncPlanApplier,
      MigrationRunner storageAdapter, MonumentApiClient taskManager,
      OrphanContentCleaner contentService, UserStatus userSession) {
    return Preconditions.checkNotNullFromProvides(instance.newSyncService(settingsService, syncPlanApplier, storageAdapter, taskManager, contentService, userSession));
  }
}
