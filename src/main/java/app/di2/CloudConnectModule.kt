/*
 * Assembles a SetupService from injected helpers and two view models taken from a
 * ViewModelRegistry. provideSetupService reuses provideCloudConnectViewModel for one of them, so
 * both entry points resolve CloudConnectViewModel through the same registry lookup.
 */
package app.di2

import accountsetup.CloudConnectViewModel
import app.image.ImageDownloaderProvider
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import connection.ArchiveStore
import connection.ConnectionManagerProvider
import viewmodel.ViewModelRegistry
import setup.SetupViewModel
import setupservice.SetupService

class CloudConnectModule {

    fun provideSetupService(
        networkHelper: MonumentApiClient,
        sharedPrefsHelper: PreferenceStore,
        viewModelRegistry: ViewModelRegistry,
        cloudConnectionManager: ArchiveStore,
        connectionManagerProvider: ConnectionManagerProvider,
        imageDownloaderProvider: ImageDownloaderProvider
    ): SetupService {

        // Argument order must match the SetupService constructor: the cloud-connect view model
        // goes third and SetupViewModel fourth, and both are fetched from the registry during this
        // call rather than injected.
        return SetupService(
            networkHelper,
            sharedPrefsHelper,
            provideCloudConnectViewModel(viewModelRegistry),
            viewModelRegistry.get(SetupViewModel::class.java),
            cloudConnectionManager,
            connectionManagerProvider,
            imageDownloaderProvider
        )
    }

    /**
     * This is a thin lookup that provideSetupService calls directly, so whatever instance the
     * registry returns for this class is what SetupService receives.
     */
    fun provideCloudConnectViewModel(registry: ViewModelRegistry): CloudConnectViewModel {
        return registry.get(CloudConnectViewModel::class.java)
    }
}
