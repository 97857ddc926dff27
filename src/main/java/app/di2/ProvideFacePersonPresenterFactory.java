/*
 * Static-only path to a FacePersonPresenter. The API client goes to
 * EditPersonModule.provideRepository, and a null result throws NullPointerException.
 */
package app.di2;

import app.face.FacePersonPresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideFacePersonPresenterFactory implements Factory<FacePersonPresenter> {
  public static FacePersonPresenter provideFacePersonPresenter(EditPersonModule instance,
      MonumentApiClient uploadService) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(uploadService));
  }
}
