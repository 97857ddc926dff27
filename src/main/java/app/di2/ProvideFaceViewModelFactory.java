/*
 * The caller supplies the ViewModelRegistry, which provideEditPersonViewModel turns into an
 * EditPersonState. A null outcome raises NullPointerException instead of reaching the caller.
 */
package app.di2;

import app.face.EditPersonState;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only provision of EditPersonState through EditPersonModule.
 */
public abstract class ProvideFaceViewModelFactory implements Factory<EditPersonState> {
  public static EditPersonState provideFaceViewModel(EditPersonModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditPersonViewModel(viewModelRegistry));
  }
}
