/*
 * Assembles a CloudConnectPresenter from network, preference, connection and image-download
 * dependencies, plus the SetupViewModel looked up from the registry.
 */
package app.di2

import app.lorsaro.CloudConnectPresenter
import app.image.ImageDownloaderProvider
import app.preferences.PreferenceStore
import app.util.MonumentApiClient
import connection.ArchiveStore
import connection.ConnectionManagerProvider
import viewmodel.ViewModelRegistry
import setup.SetupViewModel

class SyncSetupModule {

  fun provideService(
      networkHelper: MonumentApiClient,
      sharedPrefsHelper: PreferenceStore,
      cloudConnectionManager: ArchiveStore,
      connectionManagerProvider: ConnectionManagerProvider,
      imageDownloaderProvider: ImageDownloaderProvider,
      viewModelRegistry: ViewModelRegistry
  ): CloudConnectPresenter {
    // The SetupViewModel is fetched inside this call rather than injected, so it is resolved each
    // time the provider runs. It must be the sixth constructor argument.
    return CloudConnectPresenter(
        networkHelper,
        sharedPrefsHelper,
        cloudConnectionManager,
        connectionManagerProvider,
        imageDownloaderProvider,
        viewModelRegistry.get(SetupViewModel::class.java)
    )
  }
}
