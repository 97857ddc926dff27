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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentSelectionPresenterFactory implements Factory<ContentSelectionPresenter> {
  private final PlayerModule module;

  private final Provider<MonumentApiClient> apiClientProvider;

  private final Provider<PreferenceStore> configProvider;

  private final Provider<RealmQueries> queriesProvider;

  // Supplies the ContentProcessor, passed to the module as the repository argument.
  private final Provider<ContentProcessor> repositoryProvider;

  // Supplies the GalleryViewModel, passed to the module as the account argument.
  private final Provider<GalleryViewModel> accountProvider;

  private final Provider<UserStatus> authProvider;

  public ContentSelectionPresenterFactory(
      PlayerModule module,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> configProvider,
      Provider<RealmQueries> queriesProvider,
      Provider<ContentProcessor> repositoryProvider,
      Provider<GalleryViewModel> accountProvider,
      Provider<UserStatus> authProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.configProvider = configProvider;
    this.queriesProvider = queriesProvider;
    this.repositoryProvider = repositoryProvider;
    this.accountProvider = accountProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ContentSelectionPresenter get() {
    // All six providers are read left to right before the module is called, so each dependency
    // resolves even if construction then fails.
    return provideContentSelectionPresenter(module, apiClientProvider.get(), configProvider.get(), queriesProvider.get(), repositoryProvider.get(), accountProvider.get(), authProvider.get());
  }

  public static ContentSelectionPresenterFactory create(
      PlayerModule module,
      Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> configProvider,
      Provider<RealmQueries> queriesProvider,
      Provider<ContentProcessor> repositoryProvider,
      Provider<GalleryViewModel> accountProvider,
      Provider<UserStatus> authProvider) {
    return new ContentSelectionPresenterFactory(module, apiClientProvider, configProvider, queriesProvider, repositoryProvider, accountProvider, authProvider);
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
    return Preconditions.checkNotNullFromProvides(
        module.createContentSelectionPresenter(monumentApiClient, config, realmService, repository, account, auth));
  }
}
