/*
 * Builds a ContentSelectionPresenter through PlayerModule from six dependencies pulled from
 * providers. The constructor only stores the module and the providers. get() resolves each
 * provider and hands the values to the static provideContentSelectionPresenter, which calls the
 * module and rejects a null result. Code that already holds the six values can call the static
 * method directly and skip the providers.
 */
package app.di2;

import app.config.UserStatus;
import app.editor.GalleryViewModel;
import app.photos.ContentProcessor;
import app.photos.ContentSelectionPresenter;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This only silences unchecked and raw-type warnings and has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentSelectionPresenterFactory implements Factory<ContentSelectionPresenter> {
  // Fixed for the factory's life, so every presenter comes from this same module.
  private final PlayerModule module;

  // Each provider is consulted once per get(), so whether a dependency is shared between
  // presenters depends on the provider passed in.
  private final Provider<MonumentApiClient> apiClientProvider;

  private final Provider<PreferenceStore> configProvider;

  private final Provider<RealmQueries> queriesProvider;

  private final Provider<ContentProcessor> contentProcessorProvider;

  private final Provider<GalleryViewModel> galleryViewModelProvider;

  private final Provider<UserStatus> authProvider;

  public ContentSelectionPresenterFactory(
      PlayerModule module,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> configProvider,
      Provider<RealmQueries> queriesProvider,
      Provider<ContentProcessor> contentProcessorProvider,
      Provider<GalleryViewModel> galleryViewModelProvider,
      Provider<UserStatus> authProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.configProvider = configProvider;
    this.queriesProvider = queriesProvider;
    this.contentProcessorProvider = contentProcessorProvider;
    this.galleryViewModelProvider = galleryViewModelProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ContentSelectionPresenter get() {
    // All six providers are read left to right before the module is called, so each dependency
    // resolves even if construction then fails.
    return provideContentSelectionPresenter(module, apiClientProvider.get(), configProvider.get(), queriesProvider.get(), contentProcessorProvider.get(), galleryViewModelProvider.get(), authProvider.get());
  }

  // Stores the arguments as given. A null provider only surfaces later, when get() dereferences
  // it.
  public static ContentSelectionPresenterFactory create(
      PlayerModule module,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> configProvider,
      Provider<RealmQueries> queriesProvider,
      Provider<ContentProcessor> contentProcessorProvider,
      Provider<GalleryViewModel> galleryViewModelProvider,
      Provider<UserStatus> authProvider) {
    return new ContentSelectionPresenterFactory(module, apiClientProvider, configProvider, queriesProvider, contentProcessorProvider, galleryViewModelProvider, authProvider);
  }

  // Delegates to createContentSelectionPresenter; checkNotNullFromProvides throws on a null result.
  public static ContentSelectionPresenter provideContentSelectionPresenter(
      PlayerModule module,
      MonumentApiClient monumentApiClient,
      PreferenceStore config,
      RealmQueries realmService,
      ContentProcessor repository,
      GalleryViewModel account,
      UserStatus auth) {
    // Arguments go to createContentSelectionPresenter in the order received, so get() and direct
    // callers build presenters the same way.
    return Preconditions.checkNotNullFromProvides(
        module.createContentSelectionPresenter(monumentApiClient, config, realmService, repository, account, auth));
  }
}
