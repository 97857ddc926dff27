/*
 * Hands out a VolumesViewModel by resolving a ViewModelRegistry from sessionProvider and passing
 * it, with the stored TransferModule, to provideVolumesViewModel. The static method calls the
 * module's method of the same name and enforces a non-null result. Callers that already have a
 * registry can use the static method directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import volumes.VolumesViewModel;

/**
 * Provides a VolumesViewModel through TransferModule from the session registry.
 */
public final class VolumesViewModelFactory implements Factory<VolumesViewModel> {
  /**
   * VolumesPresenterFactory uses the same module type; this factory calls only its view model
   * method.
   */
  private final TransferModule module;

  private final Provider<ViewModelRegistry> sessionProvider;

  public VolumesViewModelFactory(TransferModule module, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VolumesViewModel get() {
    // The registry provider is queried on each get(), so repeated calls reflect its current
    // instance.
    return provideVolumesViewModel(module, sessionProvider.get());
  }

  public static VolumesViewModelFactory create(TransferModule module,
      Provider<ViewModelRegistry> sessionProvider) {
    return new VolumesViewModelFactory(module, sessionProvider);
  }

  public static VolumesViewModel provideVolumesViewModel(TransferModule module, ViewModelRegistry session) {
    // A null from provideVolumesViewModel throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVolumesViewModel(session));
  }
}
