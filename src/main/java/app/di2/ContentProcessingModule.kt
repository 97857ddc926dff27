/*
 * Supplies an AlbumCoverPresenter built from the API client and content processor, and an
 * ObservableFlagState looked up by class in the ViewModelRegistry. The two providers are
 * independent and share no state.
 */
package app.di2

import album.AlbumContentProcessor
import app.albums2.AlbumCoverPresenter
import app.albums2.ObservableFlagState
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry

class ContentProcessingModule {

    fun provideContentService(
        networkHelper: MonumentApiClient,
        contentProcessor: AlbumContentProcessor
    ): AlbumCoverPresenter {
        return AlbumCoverPresenter(networkHelper, contentProcessor)
    }

    fun provideViewModel(viewModelRegistry: ViewModelRegistry): ObservableFlagState {
        return viewModelRegistry.get(ObservableFlagState::class.java)
    }
}
