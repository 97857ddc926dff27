/*
 * Returns the SetupViewModel held in the given ViewModelRegistry, looked up by its class.
 */
package app.di2;

import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

public class ConfigLookupModule {

  public SetupViewModel lookupConfig(ViewModelRegistry session) {
    return session.get(SetupViewModel.class);
  }
}
