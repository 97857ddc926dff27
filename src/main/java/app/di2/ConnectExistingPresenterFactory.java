/*
 * Builds a ConnectExistingPresenter for injection. get() pulls an API client, a preference store
 * and a view model registry from their providers and hands them to the static method, which calls
 * the module's createIndex. The module and providers are held unchanged from construction, so
 * nothing is built until get() runs.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import connectexisting.ConnectExistingPresenter;
import viewmodel.ViewModelRegistry;

public final class ConnectExistingPresenterFactory implements Factory<ConnectExistingPresenter> {
  private final IndexModule module;
  private final Provider<MonumentApiClient> coreProvider;
  private final Provider<PreferenceStore> settingsProvider;
  private final Provider<ViewModelRegistry> sessionProvider;

  public ConnectExistingPresenterFactory(IndexModule module, Provider<MonumentApiClient> coreProvider,
      Provider<PreferenceStore> settingsProvider, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ConnectExistingPresenter get() {
    // The argument order is core, settings, then session, which matches createIndex. Each provider
    // is asked again on every call.
    return provideConnectExistingPresenter(module, coreProvider.get(), settingsProvider.get(), sessionProvider.get());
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
