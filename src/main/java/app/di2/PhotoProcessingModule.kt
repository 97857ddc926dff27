/*
 * Builds the search pipeline. A SearchContentProcessor is made from the Context, preference store
 * and UserStatus. The search.SearchPresenter, imported under the alias ImageProcessorService, then
 * wraps the API client and that processor. The processor binding is a singleton, so the presenter
 * and any other consumer share one instance.
 */
package app.di2

import android.content.Context
import app.config.UserStatus
import app.preferences.PreferenceStore
import search.SearchPresenter as ImageProcessorService
import app.search.processor.SearchContentProcessor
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
class PhotoProcessingModule {

    @Provides
    @Singleton
    fun provideProcessor(
        context: Context,
        sharedPrefsHelper: PreferenceStore,
        configurationManager: UserStatus
    ): SearchContentProcessor = SearchContentProcessor(context, sharedPrefsHelper, configurationManager)

    @Provides
    @Singleton
    fun provideImageProcessor(
        networkHelper: MonumentApiClient,
        processor: SearchContentProcessor
    ): ImageProcessorService {
        // The alias only renames the type within this file; the bound type is
        // search.SearchPresenter.
        return ImageProcessorService(networkHelper, processor)
    }


    /**
     * Reads GalleryViewModel from the registry by its class, the same lookup GalleryModule's
     * binding performs.
     */
    fun provideGalleryViewModel(
        viewModelRegistry: ViewModelRegistry
    ): GalleryViewModel = viewModelRegistry[GalleryViewModel::class.java]

}
