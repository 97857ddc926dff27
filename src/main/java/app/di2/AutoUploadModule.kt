/*
 * Builds a MediaIndexer by passing the four injected collaborators straight into its constructor
 * in the order preferences, media store, executor supplier, auto-upload folder repository; the
 * module keeps no state of its own.
 */
package app.di2

import app.preferences.PreferenceStore
import app.upload.data.AutoUploadFolderRepository
import com.elmera.app.storage.local.MediaStoreRepository
import executors.DefaultExecutorSupplier
import permissions.MediaIndexer

class AutoUploadModule {

    fun provideSyncService(
        sharedPrefsHelper: PreferenceStore,
        mediaStoreRepository: MediaStoreRepository,
        defaultExecutorSupplier: DefaultExecutorSupplier,
        autoUploadFolderRepository: AutoUploadFolderRepository
    ): MediaIndexer =
        MediaIndexer(
            sharedPrefsHelper,
            mediaStoreRepository,
            defaultExecutorSupplier,
            autoUploadFolderRepository
        )
}
