/*
 * Turns a MonumentApiClient and a SearchContentProcessor into a SearchPresenter by calling
 * provideImageProcessor on the supplied PhotoProcessingModule. The result then goes through
 * Dagger's non-null check. The class holds no fields, so every input must come from the caller of
 * the static method.
 */
package app.di2;

import search.SearchPresenter;
import app.search.processor.SearchContentProcessor;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  @Override
  public SearchPresenter get() {
    return provideSearchPresenter(null, null, null);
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
