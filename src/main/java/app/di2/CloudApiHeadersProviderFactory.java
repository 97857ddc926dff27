/*
 * Supplies CloudApiHeadersProvider from CoreModule.createCloudApiHeadersProvider, using only a
 * PreferenceStore. The preference provider is stored and resolved on each get(), which forwards to
 * the static provideCredential. CloudApiInterceptorFactory takes this type as its input.
 */
package app.di2;

import app.network.headers.CloudApiHeadersProvider;
import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudApiHeadersProviderFactory implements Factory<CloudApiHeadersProvider> {
  private final CoreModule module;

  // Yields the PreferenceStore; nothing is read from it before get().
  private final Provider<PreferenceStore> configProvider;

  public CloudApiHeadersProviderFactory(
      CoreModule module, Provider<PreferenceStore> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  // Each call runs the module method again.
  @Override
  public CloudApiHeadersProvider get() {
    return provideCredential(module, configProvider.get());
  }

  public static CloudApiHeadersProviderFactory create(
      CoreModule module, Provider<PreferenceStore> configProvider) {
    return new CloudApiHeadersProviderFactory(module, configProvider);
  }

  // Delegates to createCloudApiHeadersProvider; checkNotNullFromProvides throws on a null result.
  public static CloudApiHeadersProvider provideCredential(
      CoreModule module, PreferenceStore config) {
    return Preconditions.checkNotNullFromProvides(
        module.createCloudApiHeadersProvider(config));
  }
}
