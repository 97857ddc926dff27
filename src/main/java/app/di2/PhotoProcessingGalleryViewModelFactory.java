/*
 * Wraps PhotoProcessingModule.provideGalleryViewModel as a Dagger Factory for GalleryViewModel.
 * Each instance stores the module and a registry provider. get() resolves the registry and
 * forwards both to the static provideLoader, which callers holding a registry can also use
 * directly.
 */
package app.di2;

import app.editor.GalleryViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;

/**
 * Provides a GalleryViewModel through PhotoProcessingModule from the session registry.
 */
public final class PhotoProcessingGalleryViewModelFactory implements Factory<GalleryViewModel> {
  private final PhotoProcessingModule module;

  private final Provider<ViewModelRegistry> sessionProvider;

  /**
   * Holds the provider unresolved; a null provider only fails when get() first calls it.
   */
  public PhotoProcessingGalleryViewModelFactory(PhotoProcessingModule module, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GalleryViewModel get() {
    // The registry is fetched on every call, and the module builds or looks up the view model.
    return provideLoader(module, sessionProvider.get());
  }

  /**
   * Factory-method twin of the constructor, with the same argument order.
   */
  public static PhotoProcessingGalleryViewModelFactory create(PhotoProcessingModule module,
      Provider<ViewModelRegistry> sessionProvider) {
    return new PhotoProcessingGalleryViewModelFactory(module, sessionProvider);
  }

  public static GalleryViewModel provideLoader(PhotoProcessingModule module, ViewModelRegistry session) {
    // A null from provideGalleryViewModel throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGalleryViewModel(session));
  }
}
