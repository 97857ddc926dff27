package app.di2;

import android.content.Context;
import app.base.items.ContentsPresenter;
import app.editor.GalleryViewModel;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import photo.content.ContentsLoader;
import viewmodel.ViewModelRegistry;

/**
 * Supplies the gallery view model, the contents presenter and the contents loader it needs.
 */
public class TrackModule {
  public TrackModule() {
  }

  /**
   * Returns the registry's instance rather than a new one.
   */
  public GalleryViewModel provideGalleryViewModel(ViewModelRegistry registry) {
    return registry.get(GalleryViewModel.class);
  }

  /**
   * The loader is passed in, so whichever createDiskCache result is wired in is the one the
   * presenter uses.
   */
  ContentsPresenter createSyncJob(MonumentApiClient database,
      PreferenceStore preferences, ContentsLoader diskCache) {
    return new ContentsPresenter(database, preferences, diskCache);
  }

  /**
   * Builds a new loader on each call from the queries and the context.
   */
  public ContentsLoader createDiskCache(RealmQueries trackDao, Context context) {
    return new ContentsLoader(trackDao, context);
  }
}
