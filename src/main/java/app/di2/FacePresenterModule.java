/*
 * Holds the step that constructs a FacePresenter. createFacePresenter is package-private, so only
 * code in this package, such as FacePresenterFactory, can call it.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.ui.persons2.FacePresenter;
import app.util.MonumentApiClient;

public class FacePresenterModule {

  /**
   * Each call builds a new FacePresenter from the given client and preferences.
   */
  FacePresenter createFacePresenter(MonumentApiClient apiClient, PreferenceStore preferences) {
    return new FacePresenter(apiClient, preferences);
  }
}
