/*
 * Builds a ServerSetupPresenterImpl through PresenterModule.createPresenter from five
 * collaborators: a PreferenceStore, the API client, a WifiSetup, a ClientSetup and a
 * ViewModelRegistry. The class keeps no module or providers, so every input, including the module,
 * arrives as an argument to the static providePresenter. Its result is checked for null before it
 * is returned.
 */
package app.di2;

import app.factoryreset.ClientSetup;
import app.factoryreset.WifiSetup;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import serversetup.ServerSetupPresenterImpl;
import viewmodel.ViewModelRegistry;

public final class ServerSetupPresenterImplFactory implements Factory<ServerSetupPresenterImpl> {
  @Override
  public ServerSetupPresenterImpl get() {
    return providePresenter(null, null, null, null, null, null);
  }

  /**
   * Note the parameter order: settings comes before core here, and createPresenter keeps that
   * order.
   */
  public static ServerSetupPresenterImpl providePresenter(PresenterModule module,
      PreferenceStore settings, MonumentApiClient core, WifiSetup resetService, ClientSetup client,
                                                          ViewModelRegistry session) {
    // A null from createPresenter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(settings, core, resetService, client, session));
  }
}
