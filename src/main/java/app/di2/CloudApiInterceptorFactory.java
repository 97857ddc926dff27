/*
 * Supplies CloudApiInterceptor by passing a CloudApiHeadersProvider to
 * CoreModule.createCloudApiInterceptor. This binding consumes what CloudApiHeadersProviderFactory
 * produces; that value is resolved in get() and handed to the static provideSyncState, matching
 * the client-side pair.
 */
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
public final class CloudApiInterceptorFactory implements Factory<CloudApiInterceptor> {
  private final CoreModule module;

  private final Provider<CloudApiHeadersProvider> sourceProvider;

  public CloudApiInterceptorFactory(
      CoreModule module, Provider<CloudApiHeadersProvider> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  // If the headers-provider binding is unscoped, each call here also builds a new headers provider
  // and reads the PreferenceStore again.
  @Override
  public CloudApiInterceptor get() {
    return provideSyncState(module, sourceProvider.get());
  }

  public static CloudApiInterceptorFactory create(
      CoreModule module, Provider<CloudApiHeadersProvider> sourceProvider) {
    return new CloudApiInterceptorFactory(module, sourceProvider);
  }

  // Delegates to createCloudApiInterceptor and throws if it returns null.
  public static CloudApiInterceptor provideSyncState(
      CoreModule module, CloudApiHeadersProvider source) {
    return Preconditions.checkNotNullFromProvides(
        module.createCloudApiInterceptor(source));
  }
}
