/*
 * Static-only route from a ViewModelRegistry to a MigrateThumbnailViewModel through
 * MigrationViewModelModule. It throws NullPointerException if the module returns null.
 */
package app.di2;

import app.settings.binding.MigrateThumbnailViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideMigrateThumbnailViewModelFactory implements Factory<MigrateThumbnailViewModel> {
  public static MigrateThumbnailViewModel provideMigrateThumbnailViewModel(MigrationViewModelModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrateThumbnailViewModel(viewModelRegistry));
  }
}
