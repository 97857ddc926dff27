/*
 * Supplies a FacePresenter for injection. get() asks the API client and preference providers for
 * their current values and hands them, with the stored module, to the static method that calls
 * createFacePresenter. Nothing is built at construction, because the constructor only stores its
 * three arguments.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.ui.persons2.FacePresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FacePresenterFactory implements Factory<FacePresenter> {
  private final FacePresenterModule module;
  private final Provider<MonumentApiClient> apiClientProvider;
  private final Provider<PreferenceStore> preferencesProvider;

  public FacePresenterFactory(FacePresenterModule module, Provider<MonumentApiClient> apiClientProvider,
      Provider<PreferenceStore> preferencesProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FacePresenter get() {
    // Both providers are resolved on each call, the client first and then the preferences.
    return provideFacePresenter(module, apiClientProvider.get(), preferencesProvider.get());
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
