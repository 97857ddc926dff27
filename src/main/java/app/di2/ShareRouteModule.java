/*
 * Builds a SetupPresenter from the API client, the preferences and a SetupViewModel looked up in
 * the ViewModelRegistry.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.setup.SetupPresenter;
import setup.SetupViewModel;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;

public class ShareRouteModule {

    SetupPresenter createShareRouter(MonumentApiClient monumentApiClient, PreferenceStore preferenceStore, ViewModelRegistry viewModelRegistry) {
        // The view model is looked up by class when this method runs rather than taken as a
        // parameter.
        return new SetupPresenter(monumentApiClient, preferenceStore, viewModelRegistry.get(SetupViewModel.class));
    }
}
