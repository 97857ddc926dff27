/*
 * Gives a static entry point that calls MediaStoreModule to obtain the UploadFolderPresenter and
 * refuses a null result.
 */
package app.di2;

import app.media.UploadFolderPresenter;
import viewmodel.ViewModelRegistry;
import com.elmera.app.storage.local.MediaStoreRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class MediaStoreProvider implements Factory<UploadFolderPresenter> {
  public static UploadFolderPresenter provideMediaStore(
      MediaStoreModule module,
      MediaStoreRepository mediaStoreRepository,
      ViewModelRegistry viewModelRegistry) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(
        module.createMediaStoreBridge(mediaStoreRepository, viewModelRegistry));
  }
}
