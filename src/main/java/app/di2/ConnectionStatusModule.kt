package app.di2

import app.preferences.PreferenceStore
import app.settings2.ConnectionStatusViewModel
import app.settings2.SettingsPresenter
import app.util.NetworkHelper
import app.viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ConnectionStatusModule {



    @Provides
    @Singleton
    fun provideConnectionStatusViewModel(
        registry: ViewModelRegistry
    ): ConnectionStatusViewModel = registry[ConnectionStatusViewModel::class.java] as ConnectionStatusViewModel

    @Provides
    @Singleton
    fun provideConnectionStatusRepository(
        networkHelper: NetworkHelper,
        sharedPrefsHelper: PreferenceStore,
        viewModel: ConnectionStatusViewModel
    ): SettingsPresenter {
        // Receives the singleton ConnectionStatusViewModel, so the presenter and its other users
        // share state.
        return SettingsPresenter(
            networkHelper,
            sharedPrefsHelper,
            viewModel
        )
    }

}
