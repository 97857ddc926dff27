/*
 * Builds an UploadFolderPresenter from the local MediaStoreRepository and a CollectionMeta that
 * resolveMediaStoreFactory looks up by class in the ViewModelRegistry.
 */
package app.di2;

import app.media.CollectionMeta;
import app.media.UploadFolderPresenter;
import viewmodel.ViewModelRegistry;
import com.elmera.app.storage.local.MediaStoreRepository;

public class MediaStoreModule {

    /**
     * Calls resolveMediaStoreFactory on the registry it was given, so both constructor arguments
     * come from the caller's inputs.
     */
    public UploadFolderPresenter createMediaStoreBridge(MediaStoreRepository mediaStoreRepository,
                                                        ViewModelRegistry viewModelRegistry) {
        return new UploadFolderPresenter(mediaStoreRepository, resolveMediaStoreFactory(viewModelRegistry));
    }

    public CollectionMeta resolveMediaStoreFactory(ViewModelRegistry viewModelRegistry) {
        return viewModelRegistry.get(CollectionMeta.class);
    }

}
