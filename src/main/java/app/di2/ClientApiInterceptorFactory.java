/*
 * Supplies ClientApiInterceptor by passing a ClientApiHeadersProvider to
 * CoreModule.createClientApiInterceptor. The headers provider comes from a Provider resolved in
 * get(), so this binding depends on the one ClientApiHeadersProviderFactory supplies.
 * provideClient is the shared path for both get() and callers that hold a resolved value.
 */
package app.di2;

import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientApiInterceptorFactory implements Factory<ClientApiInterceptor> {
  private final CoreModule module;

  private final Provider<ClientApiHeadersProvider> sourceProvider;

  public ClientApiInterceptorFactory(
      CoreModule module, Provider<ClientApiHeadersProvider> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  // Each call resolves the headers provider again; whether that gives a new instance depends on
  // how that binding is scoped.
  @Override
  public ClientApiInterceptor get() {
    return provideClient(module, sourceProvider.get());
  }

  public static ClientApiInterceptorFactory create(
      CoreModule module, Provider<ClientApiHeadersProvider> sourceProvider) {
    return new ClientApiInterceptorFactory(module, sourceProvider);
  }

  // Delegates to createClientApiInterceptor and throws if it returns null, so callers never receive a null
  // interceptor.
  public static ClientApiInterceptor provideClient(
      CoreModule module, ClientApiHeadersProvider source) {
    return Preconditions.checkNotNullFromProvides(
        module.createClientApiInterceptor(source));
  }
}
