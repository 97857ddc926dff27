/*
 * Builds the gallery presenter and hands out the gallery view state and the collection meta, both
 * looked up by class in a view model registry. The presenter's collection meta comes from the same
 * registry the caller passes in, not from a parameter of its own.
 */
package app.di2;

import app.di.ble.ImageDownloadServiceBinder;
import app.gallery.GalleryPresenter;
import app.gallery.GalleryViewState;
import app.preferences.PreferenceStore;
import app.upload.data.ContentUploadRepository;
import app.media.CollectionMeta;
import com.elmera.app.storage.local.MediaStoreRepository;
import executors.DefaultExecutorSupplier;
import viewmodel.ViewModelRegistry;

public class CollectionModule {
  public CollectionModule() {
  }

  public GalleryPresenter createCollectionRepository(DefaultExecutorSupplier executorSupplier,
      ViewModelRegistry registry, PreferenceStore preferences,
      MediaStoreRepository memorySummary, ImageDownloadServiceBinder imageDownloadService,
      ContentUploadRepository contentUploadSummary) {
    // Calls provideCollectionMeta directly, so the presenter gets whatever the registry returns
    // for that class at build time.
    return new GalleryPresenter(executorSupplier, provideCollectionMeta(registry), preferences,
        memorySummary, imageDownloadService, contentUploadSummary);
  }

  public GalleryViewState provideCollectionDetails(
      ViewModelRegistry registry) {
    return registry.get(GalleryViewState.class);
  }

  public CollectionMeta provideCollectionMeta(ViewModelRegistry registry) {
    return registry.get(CollectionMeta.class);
  }
}
