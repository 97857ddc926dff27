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
   * The loader is passed in, so whichever createContentsLoader result is wired in is the one the
   * presenter uses.
   */
  ContentsPresenter createContentsPresenter(MonumentApiClient apiClient,
      PreferenceStore preferences, ContentsLoader contentsLoader) {
    return new ContentsPresenter(apiClient, preferences, contentsLoader);
  }

  /**
   * Builds a new loader on each call from the queries and the context.
   */
  public ContentsLoader createContentsLoader(RealmQueries queries, Context context) {
    return new ContentsLoader(queries, context);
  }
}
