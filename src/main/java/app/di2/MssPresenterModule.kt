/*
 * Declares a Hilt module, installed in the singleton component, that builds MssPresenter from the
 * API client, the file paths and the resource loader. MssPresenterFactory calls
 * provideMssPresenter to produce the presenter.
 */
package app.di2

import app.dialog.MssPresenter
import resources.ResourceLoader
import app.util.FilePaths
import app.util.MonumentApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Singleton bindings for MssPresenter; one instance is shared across the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
class MssPresenterModule {

    @Provides
    @Singleton
    fun provideMssPresenter(
        networkHelper: MonumentApiClient,
        filePaths: FilePaths,
        resourceLoader: ResourceLoader
    ): MssPresenter {
        // Argument order must match the MssPresenter constructor: network helper, file paths, then
        // resource loader.
        return MssPresenter(networkHelper, filePaths, resourceLoader)
    }

}
