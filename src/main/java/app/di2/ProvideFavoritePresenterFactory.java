/*
 * Yields a FavoritePresenter by resolving an API client and a UserStatus, then calling
 * NetworkConfigModule.provideNetworkConfigSync with them. The module, not this class, decides
 * whether a new presenter is built per call; this factory only forwards the values and null-checks
 * the result.
 */
package app.di2;

import app.config.UserStatus;
import app.surprise2.FavoritePresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFavoritePresenterFactory implements Factory<FavoritePresenter> {
  private final NetworkConfigModule module;

  private final Provider<MonumentApiClient> apiClientProvider;

  private final Provider<UserStatus> statusProvider;

  public ProvideFavoritePresenterFactory(NetworkConfigModule module,
      Provider<MonumentApiClient> apiClientProvider, Provider<UserStatus> statusProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.statusProvider = statusProvider;
  }

  @Override
  public FavoritePresenter get() {
    // Resolves both providers on each call, client first, so nothing is memoized at this level.
    return provideFavoritePresenter(module, apiClientProvider.get(), statusProvider.get());
  }

  public static ProvideFavoritePresenterFactory create(NetworkConfigModule module,
      Provider<MonumentApiClient> apiClientProvider, Provider<UserStatus> statusProvider) {
    return new ProvideFavoritePresenterFactory(module, apiClientProvider, statusProvider);
  }

  /**
   * A null result from provideNetworkConfigSync throws NullPointerException here; any other result
   * is returned as is.
   */
  public static FavoritePresenter provideFavoritePresenter(NetworkConfigModule instance, MonumentApiClient client,
      UserStatus session) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfigSync(client, session));
  }
}
