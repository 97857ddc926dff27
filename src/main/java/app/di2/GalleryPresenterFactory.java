/*
 * Creates the gallery GalleryPresenter through PlayerModule.createGalleryPresenter from
 * preferences, RealmQueries and the user status. The factory holds the module and three providers.
 * get() resolves them and calls provideGalleryPresenter, which callers that already have the three
 * values can call directly. Each get() asks the module again, so whether a presenter is reused
 * depends on how the component wraps this factory.
 */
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
  // The same module instance handles every call to this factory.
  private final PlayerModule module;

  private final Provider<PreferenceStore> preferencesProvider;

  // Supplies RealmQueries, the second argument to createGalleryPresenter.
  private final Provider<RealmQueries> realmQueriesProvider;

  // Supplies the UserStatus; it is resolved last in get().
  private final Provider<UserStatus> userStatusProvider;

  public GalleryPresenterFactory(
      PlayerModule module,
      Provider<PreferenceStore> preferencesProvider,
      Provider<RealmQueries> realmQueriesProvider,
      Provider<UserStatus> userStatusProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.realmQueriesProvider = realmQueriesProvider;
    this.userStatusProvider = userStatusProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Providers are read in argument order: preferences, realmQueries, then userStatus; any provider side effects
    // happen in that order.
    return provideGalleryPresenter(module, preferencesProvider.get(), realmQueriesProvider.get(), userStatusProvider.get());
  }

  // Only stores the module and providers; none of them is resolved until get().
  public static GalleryPresenterFactory create(
      PlayerModule module,
      Provider<PreferenceStore> preferencesProvider,
      Provider<RealmQueries> realmQueriesProvider,
      Provider<UserStatus> userStatusProvider) {
    return new GalleryPresenterFactory(module, preferencesProvider, realmQueriesProvider, userStatusProvider);
  }

  // Throws if the module method returns null, because checkNotNullFromProvides rejects null from a
  // provides method.
  public static GalleryPresenter provideGalleryPresenter(
      PlayerModule module, PreferenceStore preferences, RealmQueries realmQueries, UserStatus userStatus) {
    return Preconditions.checkNotNullFromProvides(
        module.createGalleryPresenter(preferences, realmQueries, userStatus));
  }
}
