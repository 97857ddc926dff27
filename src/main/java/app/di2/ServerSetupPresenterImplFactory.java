/*
 * Supplies a ServerSetupPresenterImpl through the PresenterModule's createPresenter. The
 * constructor keeps the module and five providers. Each get() resolves all five and forwards them
 * to the static providePresenter, which passes them on to createPresenter in the same order.
 */
package app.di2;

import app.factoryreset.ClientSetup;
import app.factoryreset.WifiSetup;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import serversetup.ServerSetupPresenterImpl;
import viewmodel.ViewModelRegistry;

public final class ServerSetupPresenterImplFactory implements Factory<ServerSetupPresenterImpl> {
  private final PresenterModule module;
  private final Provider<PreferenceStore> settingsProvider;
  private final Provider<MonumentApiClient> coreProvider;
  /**
   * The WifiSetup provider supplies the resetService argument, third among the dependencies.
   */
  private final Provider<WifiSetup> resetServiceProvider;
  private final Provider<ClientSetup> clientProvider;
  /**
   * The ViewModelRegistry provider, supplied last to both the constructor and the static method.
   */
  private final Provider<ViewModelRegistry> sessionProvider;

  public ServerSetupPresenterImplFactory(PresenterModule module, Provider<PreferenceStore> settingsProvider,
      Provider<MonumentApiClient> coreProvider, Provider<WifiSetup> resetServiceProvider,
      Provider<ClientSetup> clientProvider, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.coreProvider = coreProvider;
    this.resetServiceProvider = resetServiceProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ServerSetupPresenterImpl get() {
    // Each provider is queried once per call, settings before core, so the values line up with the
    // parameter order the static method expects.
    return providePresenter(module, settingsProvider.get(), coreProvider.get(),
        resetServiceProvider.get(), clientProvider.get(), sessionProvider.get());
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
