/*
 * Supplies GalleryViewModel to Dagger through PlayerModule.provideGalleryViewModel, which fetches
 * the instance from a ViewModelRegistry keyed by GalleryViewModel.class. get() resolves the
 * registry and calls the static provideGalleryViewModel, which applies checkNotNullFromProvides to
 * the lookup result.
 */
package app.di2;

import app.editor.GalleryViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerGalleryViewModelFactory implements Factory<GalleryViewModel> {
  private final PlayerModule module;

  private final Provider<ViewModelRegistry> locatorProvider;

  public PlayerGalleryViewModelFactory(
      PlayerModule module, Provider<ViewModelRegistry> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public GalleryViewModel get() {
    // The registry is resolved on every call, so the class lookup runs every time. Any reuse of
    // the view model depends on the registry, not on this factory.
    return provideGalleryViewModel(module, locatorProvider.get());
  }

  public static PlayerGalleryViewModelFactory create(
      PlayerModule module, Provider<ViewModelRegistry> locatorProvider) {
    return new PlayerGalleryViewModelFactory(module, locatorProvider);
  }

  // A null from provideGalleryViewModel raises an exception instead of being returned.
  public static GalleryViewModel provideGalleryViewModel(
      PlayerModule module, ViewModelRegistry locator) {
    return Preconditions.checkNotNullFromProvides(
        module.provideGalleryViewModel(locator));
  }
}
