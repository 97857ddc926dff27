/*
 * Produces a VolumesPresenter through TransferModule.createVolumesPresenter. The factory holds the
 * module plus providers for RealmQueries and the API client. get() resolves them in that order and
 * forwards to the static provideVolumesPresenter, which calls the module and null-checks what it
 * returns. VolumesViewModelFactory uses the same TransferModule type.
 */
package app.di2;

import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import volumes.VolumesPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a VolumesPresenter through TransferModule from RealmQueries and the shared API client.
 */
public final class VolumesPresenterFactory implements Factory<VolumesPresenter> {
  private final TransferModule module;

  /**
   * Resolved first in get(); its value becomes createVolumesPresenter's first argument.
   */
  private final Provider<RealmQueries> realmQueriesProvider;

  /**
   * Resolved second and passed as the second argument.
   */
  private final Provider<MonumentApiClient> apiClientProvider;

  public VolumesPresenterFactory(TransferModule module, Provider<RealmQueries> realmQueriesProvider,
      Provider<MonumentApiClient> apiClientProvider) {
    this.module = module;
    this.realmQueriesProvider = realmQueriesProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public VolumesPresenter get() {
    // Both providers are queried on each call, so every get() may build a new presenter.
    return provideVolumesPresenter(module, realmQueriesProvider.get(), apiClientProvider.get());
  }

  public static VolumesPresenterFactory create(TransferModule module, Provider<RealmQueries> realmQueriesProvider,
      Provider<MonumentApiClient> apiClientProvider) {
    return new VolumesPresenterFactory(module, realmQueriesProvider, apiClientProvider);
  }

  public static VolumesPresenter provideVolumesPresenter(TransferModule module, RealmQueries realmQueries,
      MonumentApiClient apiClient) {
    // Null from createVolumesPresenter is rejected here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(module.createVolumesPresenter(realmQueries, apiClient));
  }
}
