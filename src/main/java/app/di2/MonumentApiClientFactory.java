/*
 * Assembles the MonumentApiClient through CoreModule.createMonumentApiClient from a thumbnail
 * loader, a thumbnail writer, the API service, Wi-Fi service discovery and preferences. The
 * factory is built with the module and one provider per input. get() resolves all five in argument
 * order and goes through provideCore, the static form used when the inputs are already available.
 * provideCore applies Dagger's null check, so a missing client stops with NullPointerException at
 * this point.
 */
package app.di2;

import app.network.MonumentApiService;
import app.network.ThumbnailLoader;
import app.network.ThumbnailWriter;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import app.util.WifiServiceDiscovery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the shared MonumentApiClient through CoreModule. Many other factories in this package
 * take it as their "core" argument.
 */
public final class MonumentApiClientFactory implements Factory<MonumentApiClient> {
  /**
   * The module whose createMonumentApiClient builds every client this factory returns.
   */
  private final CoreModule module;

  /**
   * Resolved first in get(), so any setup it triggers runs before the other four inputs exist.
   */
  private final Provider<ThumbnailLoader> thumbnailLoaderProvider;

  private final Provider<ThumbnailWriter> thumbnailWriterProvider;

  private final Provider<MonumentApiService> apiServiceProvider;

  /**
   * Supplies the WifiServiceDiscovery, the fourth argument to createMonumentApiClient.
   */
  private final Provider<WifiServiceDiscovery> wifiServiceDiscoveryProvider;

  /**
   * Supplies the PreferenceStore; it is resolved last in get().
   */
  private final Provider<PreferenceStore> settingsProvider;

  public MonumentApiClientFactory(CoreModule module, Provider<ThumbnailLoader> thumbnailLoaderProvider,
      Provider<ThumbnailWriter> thumbnailWriterProvider, Provider<MonumentApiService> apiServiceProvider,
      Provider<WifiServiceDiscovery> wifiServiceDiscoveryProvider, Provider<PreferenceStore> settingsProvider) {
    this.module = module;
    this.thumbnailLoaderProvider = thumbnailLoaderProvider;
    this.thumbnailWriterProvider = thumbnailWriterProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.wifiServiceDiscoveryProvider = wifiServiceDiscoveryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MonumentApiClient get() {
    // All five providers are queried on every get(). Whether the result is shared depends on how
    // the component wraps this factory.
    return provideCore(module, thumbnailLoaderProvider.get(), thumbnailWriterProvider.get(), apiServiceProvider.get(), wifiServiceDiscoveryProvider.get(), settingsProvider.get());
  }

  /**
   * Same argument order as the constructor. The providers are stored, not resolved, so creating
   * the factory builds none of the client's inputs.
   */
  public static MonumentApiClientFactory create(CoreModule module, Provider<ThumbnailLoader> thumbnailLoaderProvider,
      Provider<ThumbnailWriter> thumbnailWriterProvider, Provider<MonumentApiService> apiServiceProvider,
      Provider<WifiServiceDiscovery> wifiServiceDiscoveryProvider, Provider<PreferenceStore> settingsProvider) {
    return new MonumentApiClientFactory(module, thumbnailLoaderProvider, thumbnailWriterProvider, apiServiceProvider, wifiServiceDiscoveryProvider, settingsProvider);
  }

  /**
   * Argument order is loader, writer, apiService, discovery, settings. Reordering must be mirrored
   * both in get() and in CoreModule.createMonumentApiClient.
   */
  public static MonumentApiClient provideCore(CoreModule module, ThumbnailLoader thumbnailLoader,
      ThumbnailWriter thumbnailWriter, MonumentApiService apiService, WifiServiceDiscovery wifiServiceDiscovery, PreferenceStore settings) {
    // A null from createMonumentApiClient fails here with NullPointerException instead of propagating
    // into dependents.
    return Preconditions.checkNotNullFromProvides(module.createMonumentApiClient(thumbnailLoader, thumbnailWriter, apiService, wifiServiceDiscovery, settings));
  }
}
