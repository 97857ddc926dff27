/*
 * Supplies the gallery view model by class from the registry. It also builds the edit presenter
 * from the API client, executors, file paths, file cache, image downloader provider and user
 * status.
 */
package app.di2;

import app.config.UserStatus;
import app.editor.EditPresenter;
import app.editor.GalleryViewModel;
import app.filecache.FileCache;
import app.image.ImageDownloaderProvider;
import app.util.FilePaths;
import app.util.MonumentApiClient;
import executors.DefaultExecutorSupplier;
import viewmodel.ViewModelRegistry;

public class PlaybackModule {
  public GalleryViewModel provideGalleryViewModel(ViewModelRegistry registry) {
    return registry.get(GalleryViewModel.class);
  }

  EditPresenter provideEditPresenter(MonumentApiClient apiClient,
      DefaultExecutorSupplier executorSupplier, FilePaths filePaths, FileCache fileCache,
      ImageDownloaderProvider streamProvider, UserStatus userStatus) {
    // The edit presenter takes no view model from this module.
    return new EditPresenter(apiClient, executorSupplier, filePaths, fileCache, streamProvider,
        userStatus);
  }
}
