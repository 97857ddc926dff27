/*
 * Supplies ObservableFlagState by resolving a ViewModelRegistry on each get() and passing it to
 * ContentProcessingModule.provideViewModel. ContentProcessingModule also backs
 * ProvideAlbumCoverPresenterFactory, but this factory uses only the registry-based method.
 */
package app.di2;

import app.albums2.ObservableFlagState;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideObservableFlagStateFactory implements Factory<ObservableFlagState> {
  private final ContentProcessingModule module;

  private final Provider<ViewModelRegistry> providerField;

  public ProvideObservableFlagStateFactory(ContentProcessingModule module,
      Provider<ViewModelRegistry> providerField) {
    this.module = module;
    this.providerField = providerField;
  }

  @Override
  public ObservableFlagState get() {
    return provideObservableFlagState(module, providerField.get());
  }

  public static ProvideObservableFlagStateFactory create(ContentProcessingModule module,
      Provider<ViewModelRegistry> providerField) {
    return new ProvideObservableFlagStateFactory(module, providerField);
  }

  /**
   * A null from provideViewModel throws NullPointerException, and so does a null module instance.
   */
  public static ObservableFlagState provideObservableFlagState(ContentProcessingModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(viewModelRegistry));
  }
}
