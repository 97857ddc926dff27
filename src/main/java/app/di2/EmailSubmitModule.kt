/*
 * Hilt module in the singleton component that binds the email-submit presenter and the
 * cloud-connect view model. Both view models the presenter needs are looked up in the
 * ViewModelRegistry by class.
 */
package app.di2

import accountsetup.CloudConnectViewModel
import accountsetup.EmailSubmitPresenter
import app.preferences.PreferenceStore
import setup.SetupViewModel
import app.strings.ResourceStrings
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class EmailSubmitModule {

    @Provides
    @Singleton
    fun provideEmailSubmitPresenter(
        networkHelper: MonumentApiClient,
        sharedPrefsHelper: PreferenceStore,
        viewModelRegistry: ViewModelRegistry,
        resourceManager: ResourceStrings
    ): EmailSubmitPresenter {
        // provideCloudConnectViewModel is called here as a plain method, outside Dagger, so this
        // is a separate registry lookup. The presenter and the injected CloudConnectViewModel are
        // the same object only if the registry returns the same instance for that class.
        return EmailSubmitPresenter(
            networkHelper,
            sharedPrefsHelper,
            provideCloudConnectViewModel(viewModelRegistry),
            viewModelRegistry[SetupViewModel::class.java],
            resourceManager
        )
    }

    /**
     * The view model comes from the registry lookup, keyed by class; the lookup fails fast if the
     * entry has another type.
     */
    @Provides
    @Singleton
    fun provideCloudConnectViewModel(
        registry: ViewModelRegistry
    ): CloudConnectViewModel = registry[CloudConnectViewModel::class.java]

}
