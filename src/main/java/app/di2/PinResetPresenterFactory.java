/*
 * Supplies a PinResetPresenter to Dagger by calling ConnectionModule.provideService with a
 * MonumentApiClient and a PreferenceStore. The constructor keeps the module and two unresolved
 * providers. get() resolves both, API client first, and passes them to the static
 * providePinResetPresenter. Callers that already hold both objects can call that static method
 * directly.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.pinreset.PinResetPresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinResetPresenterFactory implements Factory<PinResetPresenter> {
  private final ConnectionModule module;

  private final Provider<MonumentApiClient> apiClientProvider;

  private final Provider<PreferenceStore> configProvider;

  // References are stored as given; nothing is resolved or checked at construction.
  public PinResetPresenterFactory(
      ConnectionModule module,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> configProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PinResetPresenter get() {
    // Each call resolves both providers anew and asks the module again; this class keeps no
    // presenter between calls.
    return providePinResetPresenter(module, apiClientProvider.get(), configProvider.get());
  }

  public static PinResetPresenterFactory create(
      ConnectionModule module,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> configProvider) {
    return new PinResetPresenterFactory(module, apiClientProvider, configProvider);
  }

  // Delegates to ConnectionModule.provideService; a null result throws rather than reaching the
  // injection site.
  public static PinResetPresenter providePinResetPresenter(
      ConnectionModule module, MonumentApiClient monumentApiClient, PreferenceStore config) {
    return Preconditions.checkNotNullFromProvides(
        module.provideService(monumentApiClient, config));
  }
}
