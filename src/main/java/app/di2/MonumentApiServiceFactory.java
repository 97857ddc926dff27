/*
 * Adapts CoreModule.createMonumentApiService to Dagger's Factory interface so the graph can obtain
 * a MonumentApiService. get() resolves the CloudApiInterceptor from sourceProvider and hands it to
 * the static provideMonumentApiService. Callers that already hold an interceptor can call that
 * static method directly.
 */
package app.di2;

import app.network.MonumentApiService;
import app.network.headers.CloudApiInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonumentApiServiceFactory implements Factory<MonumentApiService> {
  private final CoreModule module;

  private final Provider<CloudApiInterceptor> sourceProvider;

  public MonumentApiServiceFactory(
      CoreModule module, Provider<CloudApiInterceptor> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MonumentApiService get() {
    // The interceptor is fetched at call time, not at construction, and nothing is cached here, so
    // each get() asks the module again.
    return provideMonumentApiService(module, sourceProvider.get());
  }

  public static MonumentApiServiceFactory create(
      CoreModule module, Provider<CloudApiInterceptor> sourceProvider) {
    return new MonumentApiServiceFactory(module, sourceProvider);
  }

  // Delegates to createMonumentApiService; a null result throws via checkNotNullFromProvides.
  public static MonumentApiService provideMonumentApiService(
      CoreModule module, CloudApiInterceptor source) {
    return Preconditions.checkNotNullFromProvides(
        module.createMonumentApiService(source));
  }
}
