package app.di2;

import app.face.FaceViewModel;
import app.viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only provision of FaceViewModel through EditPersonModule.
 */
public abstract class ProvideFaceViewModelFactory implements Factory<FaceViewModel> {
  /**
   * A null result from provideEditPersonViewModel throws a NullPointerException.
   */
  public static FaceViewModel provideFaceViewModel(EditPersonModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditPersonViewModel(viewModelRegistry));
  }
}
