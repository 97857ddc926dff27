/*
 * Static-only builder of a ProcessingController. The six caller-supplied dependencies go in order
 * to CloudConnectModule.provideSetupService, and a null result throws NullPointerException.
 * Nothing is resolved or cached in this class.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.processing.ProcessingController;
import app.image.ImageDownloaderProvider;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import connection.ArchiveStore;
import connection.ConnectionManagerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideProcessingControllerFactory implements Factory<ProcessingController> {
  public static ProcessingController provideProcessingController(CloudConnectModule instance,
      MonumentApiClient uploadService, PreferenceStore settingsService,
      ViewModelRegistry viewModelRegistry,
      ArchiveStore diskCache,
      ConnectionManagerProvider connectionManager,
      ImageDownloaderProvider imageDownloaderProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetupService(uploadService, settingsService, viewModelRegistry, diskCache, connectionManager, imageDownloaderProvider));
  }
}
