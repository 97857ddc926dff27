/*
 * Produces a FolderViewModel. get() resolves the ViewModelRegistry, and
 * FolderModule.provideFolderViewModel derives the view model from it; a NullPointerException is
 * thrown if that yields null.
 */
package app.di2;

import app.album.picker.FolderViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFolderViewModelFactory implements Factory<FolderViewModel> {
  private final FolderModule module;

  private final Provider<ViewModelRegistry> registryProvider;

  public ProvideFolderViewModelFactory(FolderModule module,
      Provider<ViewModelRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public FolderViewModel get() {
    // The registry is fetched on every call, and the result is not stored in this factory.
    return provideFolderViewModel(module, registryProvider.get());
  }

  public static ProvideFolderViewModelFactory create(FolderModule module,
      Provider<ViewModelRegistry> registryProvider) {
    return new ProvideFolderViewModelFactory(module, registryProvider);
  }

  /**
   * Both the module instance and its result must be non-null; either null ends in a
   * NullPointerException.
   */
  public static FolderViewModel provideFolderViewModel(FolderModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderViewModel(viewModelRegistry));
  }
}
