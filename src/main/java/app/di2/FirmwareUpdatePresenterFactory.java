/*
 * Produces a FirmwareUpdatePresenter by passing the API client, preferences and connection-manager
 * provider to AdapterModule.createAdapter. The factory keeps the module and three providers from
 * construction. get() resolves each provider and then calls the static
 * provideFirmwareUpdatePresenter, which callers that already hold the instances can use directly.
 * Both paths share the same null check, so dependents receive a presenter only if createAdapter
 * returned one.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import connection.ConnectionManagerProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.firmware.FirmwareUpdatePresenter;

/**
 * Builds a FirmwareUpdatePresenter through AdapterModule from the API client, settings and the
 * connection-manager provider.
 */
public final class FirmwareUpdatePresenterFactory implements Factory<FirmwareUpdatePresenter> {
  /**
   * The module whose createAdapter does the building; the same instance is used for every get().
   */
  private final AdapterModule module;

  private final Provider<MonumentApiClient> coreProvider;

  private final Provider<PreferenceStore> settingsProvider;

  /**
   * Supplies the ConnectionManagerProvider passed as the third argument to createAdapter.
   */
  private final Provider<ConnectionManagerProvider> clientProvider;

  public FirmwareUpdatePresenterFactory(AdapterModule module, Provider<MonumentApiClient> coreProvider,
      Provider<PreferenceStore> settingsProvider,
      Provider<ConnectionManagerProvider> clientProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FirmwareUpdatePresenter get() {
    // The three providers are resolved in the order core, settings, client. This order must match
    // provideFirmwareUpdatePresenter's parameters.
    return provideFirmwareUpdatePresenter(module, coreProvider.get(), settingsProvider.get(), clientProvider.get());
  }

  /**
   * Behaves like the constructor: it stores the providers and resolves none of them until get().
   */
  public static FirmwareUpdatePresenterFactory create(AdapterModule module,
      Provider<MonumentApiClient> coreProvider, Provider<PreferenceStore> settingsProvider,
      Provider<ConnectionManagerProvider> clientProvider) {
    return new FirmwareUpdatePresenterFactory(module, coreProvider, settingsProvider, clientProvider);
  }

  /**
   * Static path used when the dependencies are already resolved.
   */
  public static FirmwareUpdatePresenter provideFirmwareUpdatePresenter(AdapterModule module, MonumentApiClient core,
      PreferenceStore settings, ConnectionManagerProvider client) {
    // A null result from createAdapter throws NullPointerException, so dependents never see null.
    return Preconditions.checkNotNullFromProvides(module.createAdapter(core, settings, client));
  }
}
