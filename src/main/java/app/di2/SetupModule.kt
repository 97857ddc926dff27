/*
 * Provides the manual serial-entry presenter together with the SetupViewModel it needs. The view
 * model comes from the registry and is then passed in as the presenter's third constructor
 * argument.
 */
package app.di2

import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry
import app.setup.device.ManualSerialEntryPresenter
import setup.SetupViewModel

class SetupModule {

    fun provideSetupService(
        networkHelper: MonumentApiClient,
        sharedPrefsHelper: PreferenceStore,
        viewModel: SetupViewModel
    ): ManualSerialEntryPresenter {
        return ManualSerialEntryPresenter(networkHelper, sharedPrefsHelper, viewModel)
    }

    fun provideSetupViewModel(viewModelRegistry: ViewModelRegistry): SetupViewModel {
        return viewModelRegistry.get(SetupViewModel::class.java)
    }
}
