/*
 * Builds two presenters from the same api client, PreferenceStore and registry. They differ only
 * in the view model taken from the registry: SetupViewModel for ConnectExistingPresenter and
 * CloudConnectViewModel for ClientSetupPresenter.
 */
package app.di2;

import accountsetup.CloudConnectViewModel;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import clientsetup.ClientSetupPresenter;
import viewmodel.ViewModelRegistry;
import setup.SetupViewModel;
import connectexisting.ConnectExistingPresenter;

public class IndexModule {
    ConnectExistingPresenter createIndex(MonumentApiClient apiClient, PreferenceStore preferences, ViewModelRegistry repository) {
        // This is the same SetupViewModel lookup that the setup providers in AppModule use.
        return new ConnectExistingPresenter(apiClient, preferences, repository.get(SetupViewModel.class));
    }

    ClientSetupPresenter createIndexWriter(MonumentApiClient apiClient, PreferenceStore preferences, ViewModelRegistry repository) {
        return new ClientSetupPresenter(apiClient, preferences, repository.get(CloudConnectViewModel.class));
    }
}
