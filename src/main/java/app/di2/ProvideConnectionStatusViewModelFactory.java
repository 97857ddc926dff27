/*
 * Offers only a static path to a ConnectionStatusViewModel. The caller's registry goes to
 * ConnectionStatusModule, and a null result throws NullPointerException. Being abstract, the class
 * cannot be instantiated directly.
 */
package app.di2;

import app.settings2.ConnectionStatusViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideConnectionStatusViewModelFactory implements Factory<ConnectionStatusViewModel> {
  public static ConnectionStatusViewModel provideConnectionStatusViewModel(ConnectionStatusModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionStatusViewModel(viewModelRegistry));
  }
}
