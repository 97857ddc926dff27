/*
 * Supplies ConnectExistingPresenter through IndexModule.createIndex from an API client, a
 * PreferenceStore and a ViewModelRegistry. The class keeps no fields, and the static
 * provideConnectExistingPresenter is the path that takes real inputs. IndexModule's
 * createIndexWriter backs ClientSetupPresenterFactory using the same three argument types.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import connectexisting.ConnectExistingPresenter;
import viewmodel.ViewModelRegistry;

public final class ConnectExistingPresenterFactory implements Factory<ConnectExistingPresenter> {
  @Override
  public ConnectExistingPresenter get() {
    return provideConnectExistingPresenter(null, null, null, null);
  }

  /**
   * The module and all arguments are passed in by the caller. This method calls module.createIndex
   * directly on them.
   */
  public static ConnectExistingPresenter provideConnectExistingPresenter(IndexModule module, MonumentApiClient core,
      PreferenceStore settings, ViewModelRegistry session) {
    // A null result from createIndex is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createIndex(core, settings, session));
  }
}
