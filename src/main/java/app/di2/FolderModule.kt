/*
 * Provides the album folder picker's presenter and view model as singletons. The presenter takes
 * only the API client and AlbumsProcessor, and the FolderViewModel is a separate binding read from
 * the view-model registry, not linked to the presenter here.
 */
package app.di2

import app.album.picker.FolderPresenter
import app.album.picker.FolderViewModel
import app.albums.AlbumsProcessor
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FolderModule {

    @Provides
    @Singleton
    fun provideFolderRepository(
        networkHelper: MonumentApiClient,
        albumsProcessor: AlbumsProcessor
    ): FolderPresenter {
        return FolderPresenter(networkHelper, albumsProcessor)
    }

    /**
     * The registry lookup is keyed by FolderViewModel's Java class, and Dagger caches the result
     * for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideFolderViewModel(
        viewModelRegistry: ViewModelRegistry
    ): FolderViewModel = viewModelRegistry[FolderViewModel::class.java]

}
