package app.di2;

import app.network.headers.CloudApiHeadersProvider;
import app.network.headers.CloudApiInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncStateProvider implements Factory<CloudApiInterceptor> {
  private final CoreModule module;

  private final Provider<CloudApiHeadersProvider> sourceProvider;

  public SyncStateProvider(
      CoreModule module, Provider<CloudApiHeadersProvider> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CloudApiInterceptor get() {
    return provideSyncState(module, sourceProvider.get());
  }

  public static SyncStateProvider create(
      CoreModule module, Provider<CloudApiHeadersProvider> sourceProvider) {
    return new SyncStateProvider(module, sourceProvider);
  }

  // Delegates to createCloudApiInterceptor and throws if it returns null.
  public static CloudApiInterceptor provideSyncState(
      CoreModule module, CloudApiHeadersProvider source) {
    return Preconditions.checkNotNullFromProvides(
        module.createCloudApiInterceptor(source));
  }
}
