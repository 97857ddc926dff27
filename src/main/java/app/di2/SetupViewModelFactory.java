/*
 * Supplies SetupViewModel through ConfigModule.createConfig. The factory keeps the module and a
 * registry Provider, and get() resolves the registry and calls the static provideSetupViewModel.
 * That method returns the module's result after Dagger's null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

/**
 * Provides SetupViewModel from the registry through ConfigModule.
 */
public final class SetupViewModelFactory implements Factory<SetupViewModel> {
  private final ConfigModule module;

  /**
   * Provider of the registry given to createConfig; no value is fetched until get().
   */
  private final Provider<ViewModelRegistry> registryProvider;

  public SetupViewModelFactory(ConfigModule module, Provider<ViewModelRegistry> registryProvider) {
    this.module = module;
    this.registryProvider = registryProvider;
  }

  @Override
  public SetupViewModel get() {
    // Each get() asks the registry provider again rather than caching.
    return provideSetupViewModel(module, registryProvider.get());
  }

  /**
   * Static twin of the constructor.
   */
  public static SetupViewModelFactory create(ConfigModule module,
      Provider<ViewModelRegistry> registryProvider) {
    return new SetupViewModelFactory(module, registryProvider);
  }

  public static SetupViewModel provideSetupViewModel(ConfigModule module, ViewModelRegistry registry) {
    // If the registry lookup yields null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createConfig(registry));
  }
}
