/*
 * Hands out the setup view model by looking it up by class in the given registry.
 */
package app.di2;

import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

public class SessionModule {
  public SessionModule() {
  }

  public SetupViewModel provideSetupViewModel(ViewModelRegistry registry) {
    return registry.get(SetupViewModel.class);
  }
}
