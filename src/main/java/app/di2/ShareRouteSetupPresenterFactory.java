/*
 * Builds an app.setup SetupPresenter by passing the API client, the preference store and the
 * view-model registry, in that order, to ShareRouteModule.createShareRouter. It then applies
 * Dagger's null check. Being abstract with no get(), the class is usable only through the static
 * method.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.setup.SetupPresenter;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ShareRouteSetupPresenterFactory implements Factory<SetupPresenter> {
  public static SetupPresenter provideSetupPresenter(
      ShareRouteModule module,
      MonumentApiClient monumentApiClient,
      PreferenceStore preferenceStore,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(
        module.createShareRouter(monumentApiClient, preferenceStore, viewModelRegistry));
  }
}
