/*
 * Supplies SetupViewModel from ConfigLookupModule.lookupConfig, given a ViewModelRegistry taken
 * from the stored provider. get() resolves the registry again on every call and forwards it to the
 * static provideSetupViewModel, which rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

/**
 * A second route to SetupViewModel, going through ConfigLookupModule instead of ConfigModule. Both
 * read the same registry key.
 */
public final class ConfigLookupSetupViewModelFactory implements Factory<SetupViewModel> {
  private final ConfigLookupModule module;

  /**
   * Yields the ViewModelRegistry, which lookupConfig receives as its session argument.
   */
  private final Provider<ViewModelRegistry> sessionProvider;

  public ConfigLookupSetupViewModelFactory(ConfigLookupModule module,
      Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SetupViewModel get() {
    // Each call asks the registry provider again.
    return provideSetupViewModel(module, sessionProvider.get());
  }

  /**
   * Passes the module and the registry provider through in the constructor's order.
   */
  public static ConfigLookupSetupViewModelFactory create(ConfigLookupModule module,
      Provider<ViewModelRegistry> sessionProvider) {
    return new ConfigLookupSetupViewModelFactory(module, sessionProvider);
  }

  public static SetupViewModel provideSetupViewModel(ConfigLookupModule module, ViewModelRegistry session) {
    // If the registry holds no SetupViewModel, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.lookupConfig(session));
  }
}
