/*
 * Builds CloudConnectPresenter through SyncSetupModule.provideService from six dependencies. Two
 * of them, the ArchiveStore and the ConnectionManagerProvider, are supplied by other factories in
 * this package. The class is abstract and holds no state, so the caller passes in the module and
 * every argument, and a null result throws NullPointerException.
 */
package app.di2;

import app.lorsaro.CloudConnectPresenter;
import connection.ArchiveStore;
import connection.ConnectionManagerProvider;
import app.image.ImageDownloaderProvider;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class CloudConnectPresenterFactory implements Factory<CloudConnectPresenter> {
  public static CloudConnectPresenter provideCloudConnectPresenter(
      SyncSetupModule module,
      MonumentApiClient monumentApiClient,
      PreferenceStore preferenceStore,
      ArchiveStore archiveStore,
      ConnectionManagerProvider connectionManagerProvider,
      ImageDownloaderProvider imageDownloaderProvider,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(
        module.provideService(monumentApiClient, preferenceStore, archiveStore, connectionManagerProvider, imageDownloaderProvider, viewModelRegistry));
  }
}
