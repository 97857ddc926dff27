/*
 * Fetches the SetupViewModel stored in the ViewModelRegistry, looked up by class.
 */
package app.di2;

import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

public class ConfigModule {
  SetupViewModel createConfig(ViewModelRegistry session) {
    return session.get(SetupViewModel.class);
  }
}
