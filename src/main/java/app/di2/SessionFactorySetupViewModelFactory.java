/*
 * Produces SetupViewModel instances for injection. The factory holds a SessionFactoryModule and a
 * registry Provider. get() resolves the registry and passes both to the static
 * provideSetupViewModel, which calls getUserComponent and applies Dagger's non-null check.
 */
package app.di2;

import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SetupViewModel, taken from the registry through
 * SessionFactoryModule.getUserComponent.
 */
public final class SessionFactorySetupViewModelFactory implements Factory<SetupViewModel> {
  private final SessionFactoryModule module;

  /**
   * Provider of the ViewModelRegistry that getUserComponent receives; nothing in this class caches
   * its value.
   */
  private final Provider<ViewModelRegistry> providerField;

  public SessionFactorySetupViewModelFactory(SessionFactoryModule module,
      Provider<ViewModelRegistry> providerField) {
    this.module = module;
    this.providerField = providerField;
  }

  /**
   * The registry is resolved on each call.
   */
  @Override
  public SetupViewModel get() {
    return provideSetupViewModel(module, providerField.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static SessionFactorySetupViewModelFactory create(SessionFactoryModule module,
      Provider<ViewModelRegistry> providerField) {
    return new SessionFactorySetupViewModelFactory(module, providerField);
  }

  /**
   * A null from the registry lookup throws a NullPointerException instead of being injected.
   */
  public static SetupViewModel provideSetupViewModel(SessionFactoryModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.getUserComponent(viewModelRegistry));
  }
}
