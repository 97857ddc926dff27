/*
 * Builds presenters for the overview, media viewer and transfer screens, and supplies five view
 * models, each looked up by class in the view model registry. The presenters do not touch the
 * registry. The view models they need arrive as parameters, so the graph must supply those view
 * models first. For example, provideGalleryViewModel serves the media viewer presenter, and
 * provideSetupViewModel and provideTransferViewModel serve the transfer presenter.
 */
package app.di2;

import app.config.UserStatus;
import app.di.ble.ImageDownloadServiceBinder;
import app.editor.GalleryViewModel;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import mediaviewer.MediaViewerPresenter;
import mediaviewer.MediaViewerRepository;
import mediaviewer.MediaViewerViewModel;
import overview.OverviewPresenter;
import overview.OverviewViewModel;
import setup.SetupViewModel;
import transfer.TransferPresenter;
import transfer.TransferViewModel;
import transferqueue.TransferQueue;
import viewmodel.ViewModelRegistry;

public class ScreensModule {
  public OverviewPresenter provideOverviewPresenter(PreferenceStore preferences,
      RealmQueries queries, UserStatus userStatus) {
    return new OverviewPresenter(preferences, queries, userStatus);
  }

  public OverviewViewModel provideOverviewViewModel(ViewModelRegistry registry) {
    return registry.get(OverviewViewModel.class);
  }

  public GalleryViewModel provideGalleryViewModel(ViewModelRegistry registry) {
    return registry.get(GalleryViewModel.class);
  }

  public MediaViewerPresenter provideMediaViewerPresenter(MonumentApiClient database,
      PreferenceStore preferences, RealmQueries queries, MediaViewerRepository repository,
      GalleryViewModel galleryViewModel, UserStatus userStatus) {
    // Receives the gallery view model ready-made rather than looking it up in the registry.
    return new MediaViewerPresenter(database, preferences, queries, repository, galleryViewModel,
        userStatus);
  }

  public MediaViewerViewModel provideMediaViewerViewModel(ViewModelRegistry registry) {
    return registry.get(MediaViewerViewModel.class);
  }

  public TransferPresenter provideTransferPresenter(MonumentApiClient database,
      PreferenceStore preferences, SetupViewModel setupViewModel,
      TransferViewModel transferViewModel, RealmQueries queries, TransferQueue transferQueue,
      ImageDownloadServiceBinder imageDownloadService, UserStatus userStatus) {
    // The arguments are forwarded in parameter order, so the setup and transfer view models come
    // before the queries and the queue.
    return new TransferPresenter(database, preferences, setupViewModel, transferViewModel,
        queries, transferQueue, imageDownloadService, userStatus);
  }

  public TransferViewModel provideTransferViewModel(ViewModelRegistry registry) {
    return registry.get(TransferViewModel.class);
  }

  public SetupViewModel provideSetupViewModel(ViewModelRegistry registry) {
    return registry.get(SetupViewModel.class);
  }
}
