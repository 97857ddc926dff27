/*
 * Wires the connection-status settings screen. The ConnectionStatusViewModel is taken from the
 * view-model registry, then injected by Dagger into the SettingsPresenter along with the API
 * client and preference store. Both bindings are @Singleton, so the presenter keeps the first view
 * model it received for the life of the component.
 */
package app.di2

import app.preferences.PreferenceStore
import app.settings2.ConnectionStatusViewModel
import app.settings2.SettingsPresenter
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ConnectionStatusModule {



    /**
     * The presenter binding depends on this one, so Dagger resolves it first.
     */
    @Provides
    @Singleton
    fun provideConnectionStatusViewModel(
        registry: ViewModelRegistry
    ): ConnectionStatusViewModel = registry[ConnectionStatusViewModel::class.java]

    @Provides
    @Singleton
    fun provideConnectionStatusRepository(
        networkHelper: MonumentApiClient,
        sharedPrefsHelper: PreferenceStore,
        viewModel: ConnectionStatusViewModel
    ): SettingsPresenter {
        return SettingsPresenter(
            networkHelper,
            sharedPrefsHelper,
            viewModel
        )
    }

}
