/*
 * Static entry point for building a FacePresenter. provideFacePresenter forwards the API client
 * and preferences to FacePresenterModule.createFacePresenter, which builds a new presenter each
 * time, and the result then passes Dagger's null check.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.ui.persons2.FacePresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacePresenterFactory implements Factory<FacePresenter> {
  @Override
  public FacePresenter get() {
    return provideFacePresenter(null, null, null);
  }

  /**
   * Caller supplies the module and both dependencies. Delegates to FacePresenterModule.createFacePresenter.
   */
  public static FacePresenter provideFacePresenter(FacePresenterModule module, MonumentApiClient apiClient,
      PreferenceStore preferences) {
    // Null from createFacePresenter is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createFacePresenter(apiClient, preferences));
  }
}
