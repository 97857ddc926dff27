/*
 * Exposes MigrationViewModelModule.provideContentProcessViewModel as a Dagger Factory for
 * ObservableCounter. The static provideObservableCounter takes the module and a ViewModelRegistry
 * from the caller and returns the module's result after a null check.
 */
package app.di2;

import app.photos.ObservableCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import viewmodel.ViewModelRegistry;

public final class ObservableCounterFactory implements Factory<ObservableCounter> {
  @Override
  public ObservableCounter get() {
    return provideObservableCounter(null, null);
  }

  /**
   * Caller supplies the module and the registry.
   */
  public static ObservableCounter provideObservableCounter(MigrationViewModelModule module,
      ViewModelRegistry session) {
    // A null result from provideContentProcessViewModel throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideContentProcessViewModel(session));
  }
}
