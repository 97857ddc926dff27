package app.di2

import app.album.picker.FolderPresenter
import app.album.picker.FolderViewModel
import app.albums.AlbumsProcessor
import app.util.NetworkHelper
import app.viewmodel.ViewModelRegistry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FolderModule {

    /**
     * Folder presenter from the album picker package, distinct from the move-to-folder
     * FolderPresenter.
     */
    @Provides
    @Singleton
    fun provideFolderRepository(
        networkHelper: NetworkHelper,
        albumsProcessor: AlbumsProcessor
    ): FolderPresenter {
        return FolderPresenter(networkHelper, albumsProcessor)
    }

    @Provides
    @Singleton
    fun provideFolderViewModel(
        viewModelRegistry: ViewModelRegistry
    ): FolderViewModel = viewModelRegistry[FolderViewModel::class.java] as FolderViewModel

}
