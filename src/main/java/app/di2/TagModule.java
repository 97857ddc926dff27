/*
 * Supplies a GalleryViewModel looked up by class in a ViewModelRegistry and a ContentListPresenter
 * built from a RecentContentProcessor and the API client.
 */
package app.di2;

import app.contents.ContentListPresenter;
import app.contents.RecentContentProcessor;
import app.editor.GalleryViewModel;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;

public class TagModule {
    public GalleryViewModel resolveGalleryViewModel(ViewModelRegistry viewModelRegistry) {
        return viewModelRegistry.get(GalleryViewModel.class);
    }

    /**
     * The module has no fields, so each call builds a new presenter and nothing is cached.
     */
    ContentListPresenter createTagger(RecentContentProcessor recentContentProcessor, MonumentApiClient monumentApiClient) {
        return new ContentListPresenter(recentContentProcessor, monumentApiClient);
    }
}
