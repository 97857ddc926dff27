/*
 * Constructs a new SyncEngine on every call from six collaborators, passed in the order they
 * arrive. The module holds no state, so repeated calls never share an engine.
 * ProvideSyncServiceFactory reaches it through newSyncService.
 */
package app.di2;

import app.config.UserStatus;
import app.di.factory.OrphanContentCleaner;
import app.factory.MigrationRunner;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import com.elmera.app.sync.SyncEngine;
import com.elmera.app.sync.SyncTransactionApplier;

public class SyncModule {

  public SyncEngine newSyncService(PreferenceStore settingsService,
      SyncTransactionApplier syncPlanApplier, MigrationRunner storageAdapter,
      MonumentApiClient taskManager,
      OrphanContentCleaner contentService,
      UserStatus userSession) {
    return new SyncEngine(settingsService, syncPlanApplier, storageAdapter, taskManager,
        contentService, userSession);
  }
}
