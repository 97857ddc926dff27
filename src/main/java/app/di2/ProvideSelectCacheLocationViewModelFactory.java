/*
 * Static-only path that asks MigrationViewModelModule to derive a SelectCacheLocationViewModel
 * from the caller's registry. It throws NullPointerException when the module yields null.
 */
package app.di2;

import app.settings.binding.SelectCacheLocationViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideSelectCacheLocationViewModelFactory implements Factory<SelectCacheLocationViewModel> {
  public static SelectCacheLocationViewModel provideSelectCacheLocationViewModel(MigrationViewModelModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectCacheLocationViewModel(viewModelRegistry));
  }
}
