/*
 * Supplies singletons for the content list. A ContentLoader is created with no arguments, and a
 * ContentListPresenter wraps it with the API client. The GalleryViewModel comes from the
 * view-model registry. Dagger injects the singleton loader into the presenter, so any other
 * consumer of ContentLoader gets the same instance.
 */
package app.di2

import app.contents2.ContentListPresenter
import app.contents2.ContentLoader
import app.editor.GalleryViewModel
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class GalleryModule {

    @Provides
    @Singleton
    fun provideContentProcessor(
        networkHelper: MonumentApiClient,
        contentProcessor: ContentLoader
    ): ContentListPresenter {
        // The loader passed here is the singleton from the binding below, not a fresh one.
        return ContentListPresenter(networkHelper, contentProcessor)
    }

    /**
     * Dagger calls this at most once per application component.
     */
    @Provides
    @Singleton
    fun provideContentProcessorHelper(
    ): ContentLoader {
        return ContentLoader()
    }


    /**
     * Looks up the GalleryViewModel held by the registry; a wrong entry type fails in the lookup.
     */
    @Provides
    @Singleton
    fun provideGalleryViewModel(
        viewModelRegistry: ViewModelRegistry
    ): GalleryViewModel = viewModelRegistry[GalleryViewModel::class.java]

}
