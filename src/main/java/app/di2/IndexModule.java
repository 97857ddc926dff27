package app.di2;

import accountsetup.CloudConnectViewModel;
import app.preferences.PreferenceStore;
import app.util.ApiClient;
import clientsetup.ClientSetupPresenter;
import viewmodels.ViewModelRegistry;
import setupmodel.SetupViewModel;
import setupflow.SetupFlowPresenter;

/**
 * Setup flow bindings. Each method pulls a different view model from the registry.
 */
public class IndexModule {
    /**
     * Uses the SetupViewModel, the same one that AppModule's BLE setup objects look up.
     */
    SetupFlowPresenter createIndex(ApiClient apiClient, PreferenceStore preferences, ViewModelRegistry repository) {
        SetupViewModel setupViewModel = repository.getViewModel(SetupViewModel.class);
        return new SetupFlowPresenter(apiClient, preferences, setupViewModel);
    }

    /**
     * Uses the CloudConnectViewModel rather than the SetupViewModel.
     */
    ClientSetupPresenter createIndexWriter(ApiClient apiClient, PreferenceStore preferences, ViewModelRegistry repository) {
        CloudConnectViewModel cloudConnectViewModel = repository.getViewModel(CloudConnectViewModel.class);
        return new ClientSetupPresenter(apiClient, preferences, cloudConnectViewModel);
    }
}
