/*
 * Supplies GalleryViewState to Dagger through PlayerModule.provideGalleryViewState, a lookup in a
 * ViewModelRegistry by GalleryViewState.class. get() resolves the registry from locatorProvider
 * each time and passes it to the static provideGalleryViewState. That method returns the module's
 * result or throws if it is null.
 */
package app.di2;

import app.gallery.GalleryViewState;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerGalleryViewStateFactory implements Factory<GalleryViewState> {
  private final PlayerModule module;

  private final Provider<ViewModelRegistry> locatorProvider;

  public PlayerGalleryViewStateFactory(
      PlayerModule module, Provider<ViewModelRegistry> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public GalleryViewState get() {
    // Nothing is cached here; repeated calls repeat the registry lookup.
    return provideGalleryViewState(module, locatorProvider.get());
  }

  public static PlayerGalleryViewStateFactory create(
      PlayerModule module, Provider<ViewModelRegistry> locatorProvider) {
    return new PlayerGalleryViewStateFactory(module, locatorProvider);
  }

  // A null from provideGalleryViewState raises an exception through checkNotNullFromProvides.
  public static GalleryViewState provideGalleryViewState(
      PlayerModule module, ViewModelRegistry locator) {
    return Preconditions.checkNotNullFromProvides(
        module.provideGalleryViewState(locator));
  }
}
