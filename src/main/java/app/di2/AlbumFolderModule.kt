/*
 * Declares three application-wide bindings: the album sharing ItemRepository, the presenter that
 * uses it, and a shared AlbumsBindingState. Hilt fills the ItemRepository argument of
 * provideAlbumFolderPresenter by calling provideAlbumSharingProvider, so the presenter and every
 * other ItemRepository consumer share the one instance chosen from UserStatus.
 */
package app.di2

import app.albums.AlbumFolderPresenterImpl
import app.albums.AlbumsBindingState
import app.albums.AlbumsProcessor
import app.config.UserStatus
import app.content3.ItemRepository
import app.content3.RealmAlbumSharingRepository
import app.content3.ServerAlbumSharingProvider
import app.preferences.RealmQueries
import app.util.MonumentApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt installs this module in the singleton component, so each binding below lives as long as the
 * application.
 */
@Module
@InstallIn(SingletonComponent::class)
class AlbumFolderModule {

    @Provides
    @Singleton
    fun provideAlbumFolderPresenter(
        networkHelper: MonumentApiClient,
        albumsProcessor: AlbumsProcessor,
        databaseService: RealmQueries,
        albumSharingProvider: ItemRepository,
        configurationManager: UserStatus
    ): AlbumFolderPresenterImpl {
        // The ItemRepository passed here is whichever implementation provideAlbumSharingProvider
        // picked.
        return AlbumFolderPresenterImpl(networkHelper, albumsProcessor, databaseService, albumSharingProvider, configurationManager)
    }

    @Provides
    @Singleton
    fun provideAlbumsBindingState(): AlbumsBindingState {
        // As a singleton, every injection point receives this same state object, so changes made
        // through one are seen by the others.
        return AlbumsBindingState()
    }

    @Provides
    @Singleton
    fun provideAlbumSharingProvider(
        configurationManager: UserStatus
    ): ItemRepository {
        // The sharing source is chosen once, when the singleton is first built; a later change to
        // the email confirmation flag does not swap it.
        return if (configurationManager.isEmailConfirmationNeeded) {
            ServerAlbumSharingProvider()
        } else {
            RealmAlbumSharingRepository()
        }
    }
}
