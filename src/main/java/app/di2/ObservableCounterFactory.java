/*
 * Supplies an ObservableCounter by passing the registry obtained from its provider to the
 * MigrationViewModelModule, through the static provide method. Only the module and provider are
 * stored, and resolution waits until get().
 */
package app.di2;

import app.photos.ObservableCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;

public final class ObservableCounterFactory implements Factory<ObservableCounter> {
  private final MigrationViewModelModule module;
  private final Provider<ViewModelRegistry> sessionProvider;

  public ObservableCounterFactory(MigrationViewModelModule module, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ObservableCounter get() {
    // The registry is taken from the provider on every call.
    return provideObservableCounter(module, sessionProvider.get());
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
