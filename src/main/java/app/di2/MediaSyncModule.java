/*
 * Constructs a new MediaSync on every call from preferences, a media store repository, an executor
 * supplier, an auto-upload folder repository and the user status, passing them in the order its
 * parameters list them.
 */
package app.di2;

import executors.DefaultExecutorSupplier;
import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.upload.data.AutoUploadFolderRepository;
import com.elmera.app.storage.local.MediaStoreRepository;
import mediasync.MediaSync;

public class MediaSyncModule {

    public MediaSyncModule() {
    }

    public MediaSync provideMediaSync(PreferenceStore preferences, MediaStoreRepository repository, DefaultExecutorSupplier supplier, AutoUploadFolderRepository autoUploadFolderRepository, UserStatus userStatus) {
        return new MediaSync(preferences, repository, supplier, autoUploadFolderRepository, userStatus);
    }
}
