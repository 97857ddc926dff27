/*
 * Static provider that asks a MediaSyncModule for a MediaSync and passes all five dependencies
 * through unchanged.
 */
package app.di2;

import executors.DefaultExecutorSupplier;
import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.upload.data.AutoUploadFolderRepository;
import com.elmera.app.storage.local.MediaStoreRepository;
import mediasync.MediaSync;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MediaSyncFactory implements Factory<MediaSync> {
    public static MediaSync provide(MediaSyncModule instance, PreferenceStore preferences, MediaStoreRepository repository, DefaultExecutorSupplier supplier, AutoUploadFolderRepository autoUploadFolderRepository, UserStatus userStatus) {
        // Throws a NullPointerException if the module returns null. The class is abstract, so this
        // static method is its only usable entry point.
        return Preconditions.checkNotNullFromProvides(instance.provideMediaSync(preferences, repository, supplier, autoUploadFolderRepository, userStatus));
    }
}
