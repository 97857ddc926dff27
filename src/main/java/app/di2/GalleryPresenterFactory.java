package app.di2;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import ui.gallery.GalleryPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPresenterFactory implements Factory<GalleryPresenter> {
  private final PlayerModule module;

  private final Provider<PreferenceStore> configProvider;

  private final Provider<RealmQueries> storeProvider;

  private final Provider<UserStatus> authProvider;

  public GalleryPresenterFactory(
      PlayerModule module,
      Provider<PreferenceStore> configProvider,
      Provider<RealmQueries> storeProvider,
      Provider<UserStatus> authProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.authProvider = authProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Providers are read in argument order: config, store, then auth; any provider side effects
    // happen in that order.
    return provideGalleryPresenter(module, configProvider.get(), storeProvider.get(), authProvider.get());
  }

  public static GalleryPresenterFactory create(
      PlayerModule module,
      Provider<PreferenceStore> configProvider,
      Provider<RealmQueries> storeProvider,
      Provider<UserStatus> authProvider) {
    return new GalleryPresenterFactory(module, configProvider, storeProvider, authProvider);
  }

  // Throws if the module method returns null, because checkNotNullFromProvides rejects null from a
  // provides method.
  public static GalleryPresenter provideGalleryPresenter(
      PlayerModule module, PreferenceStore config, RealmQueries store, UserStatus auth) {
    return Preconditions.checkNotNullFromProvides(
        module.createPlayerEngine(config, store, auth));
  }
}
