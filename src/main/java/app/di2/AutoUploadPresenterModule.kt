/*
 * A Hilt module installed in SingletonComponent that binds AutoUploadPresenter. Dagger fills the
 * seven parameters from other bindings, and the component keeps one presenter, so every injection
 * site shares it.
 */
package app.di2

import executors.DefaultExecutorSupplier
import app.di.ble.ImageDownloadServiceBinder
import app.preferences.PreferenceStore
import app.upload.UploadManager
import app.upload.data.AutoUploadFolderRepository
import app.upload.data.ContentUploadRepository
import app.upload2.AutoUploadPresenter
import com.elmera.app.storage.local.MediaStoreRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Because it is installed into SingletonComponent, the presenter lives as long as the
 * application-level component. Dagger matches the parameters by type, so each needs exactly one
 * unqualified binding in that component or the graph fails to build.
 */
@Module
@InstallIn(SingletonComponent::class)
class AutoUploadPresenterModule {

    /**
     * Named arguments keep each dependency bound to its constructor parameter even if the
     * parameter order changes.
     */
    @Provides
    @Singleton
    fun provideAutoUploadPresenter(
        sharedPrefsHelper: PreferenceStore,
        mediaStoreRepository: MediaStoreRepository,
        contentUploadRepository: ContentUploadRepository,
        autoUploadFolderRepository: AutoUploadFolderRepository,
        uploadManager: UploadManager,
        defaultExecutorSupplier: DefaultExecutorSupplier,
        imageDownloadServiceBinder: ImageDownloadServiceBinder
    ): AutoUploadPresenter {
        // Every direct call builds a new presenter; sharing comes only from the Singleton scope
        // that the component enforces.
        return AutoUploadPresenter(
            sharedPrefsHelper = sharedPrefsHelper,
            mediaStoreRepository = mediaStoreRepository,
            contentUploadRepository = contentUploadRepository,
            autoUploadFolderRepository = autoUploadFolderRepository,
            uploadManager = uploadManager,
            defaultExecutorSupplier = defaultExecutorSupplier,
            imageDownloadServiceBinder = imageDownloadServiceBinder
        )
    }

}
