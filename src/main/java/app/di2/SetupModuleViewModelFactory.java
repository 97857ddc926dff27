/*
 * Supplies SetupViewModel through SetupModule. Each get() resolves a ViewModelRegistry from the
 * stored Provider and passes it with the module to the static provideSetupViewModel, which
 * delegates to the module and checks the result. The static create and the public constructor
 * produce the same factory.
 */
package app.di2;

import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetupModuleViewModelFactory implements Factory<SetupViewModel> {
  private final SetupModule module;

  // Provider of the registry passed to the module as its locator; it is resolved once per get().
  private final Provider<ViewModelRegistry> locatorProvider;

  public SetupModuleViewModelFactory(
      SetupModule module, Provider<ViewModelRegistry> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public SetupViewModel get() {
    return provideSetupViewModel(module, locatorProvider.get());
  }

  public static SetupModuleViewModelFactory create(
      SetupModule module, Provider<ViewModelRegistry> locatorProvider) {
    return new SetupModuleViewModelFactory(module, locatorProvider);
  }

  // checkNotNullFromProvides turns a null from provideSetupViewModel into an exception at
  // provision time.
  public static SetupViewModel provideSetupViewModel(SetupModule module, ViewModelRegistry locator) {
    return Preconditions.checkNotNullFromProvides(
        module.provideSetupViewModel(locator));
  }
}
