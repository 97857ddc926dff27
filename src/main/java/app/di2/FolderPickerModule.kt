/*
 * Provides the move-to-folder presenter, which takes a SelectionState in addition to the API
 * client and AlbumsProcessor. Dagger resolves SelectionState through the registry binding below
 * before it constructs the presenter, so both singletons share one SelectionState.
 */
package app.di2

import app.albums.AlbumsProcessor
import app.movetofolder.FolderPresenter
import app.movetofolder.SelectionState
import app.util.MonumentApiClient
import viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FolderPickerModule {

    @Provides
    @Singleton
    fun provideFolderPickerRepository(
        networkHelper: MonumentApiClient,
        albumsProcessor: AlbumsProcessor,
        viewModel: SelectionState
    ): FolderPresenter {
        return FolderPresenter(networkHelper, albumsProcessor, viewModel)
    }

    /**
     * After the first registry lookup, every later injection reuses the same SelectionState.
     */
    @Provides
    @Singleton
    fun provideFolderPickerViewModel(
        viewModelRegistry: ViewModelRegistry
    ): SelectionState = viewModelRegistry[SelectionState::class.java]

}
