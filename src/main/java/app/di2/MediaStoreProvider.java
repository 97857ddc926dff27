package app.di2;

import app.media.MediaStoreRepository2;
import viewmodel.ViewModelRegistry;
import com.elmera.app.storage.local.MediaStoreRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class MediaStoreProvider implements Factory<MediaStoreRepository2> {
  public static MediaStoreRepository2 provideMediaStore(
      MediaStoreModule module,
      MediaStoreRepository mediaStoreRepository,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(
        module.createMediaStoreBridge(mediaStoreRepository, viewModelRegistry));
  }
}
