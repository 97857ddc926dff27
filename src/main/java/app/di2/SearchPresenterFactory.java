/*
 * Supplies a SearchPresenter. get() resolves an API client and a SearchContentProcessor from the
 * stored providers and passes both, with the module, to the static method, which calls the
 * module's provideImageProcessor. The constructor stores its arguments without using them.
 */
package app.di2;

import search.SearchPresenter;
import app.search.processor.SearchContentProcessor;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final PhotoProcessingModule module;
  private final Provider<MonumentApiClient> coreProvider;
  private final Provider<SearchContentProcessor> repositoryProvider;

  public SearchPresenterFactory(PhotoProcessingModule module, Provider<MonumentApiClient> coreProvider,
      Provider<SearchContentProcessor> repositoryProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchPresenter get() {
    // The client is resolved before the repository, matching the static method's parameter order,
    // and both are fetched on every call.
    return provideSearchPresenter(module, coreProvider.get(), repositoryProvider.get());
  }

  /**
   * Caller supplies the module, the client and the repository.
   */
  public static SearchPresenter provideSearchPresenter(PhotoProcessingModule module,
      MonumentApiClient core, SearchContentProcessor repository) {
    // A null from provideImageProcessor throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideImageProcessor(core, repository));
  }
}
