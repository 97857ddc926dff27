package app.di2;

import app.di.ble.ImageDownloadServiceBinder;
import app.gallery.GalleryPresenter;
import app.preferences.PreferenceStore;
import app.upload.data.ContentUploadRepository;
import com.elmera.app.storage.local.MediaStoreRepository;
import executor.DefaultExecutorSupplier;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

public final class CollectionRepositoryFactory implements c_2<GalleryPresenter> {
	/**
	 * The registry goes to the module, which takes the collection metadata from it; the presenter
	 * passes through e_2.e.
	 */
	public static GalleryPresenter proxyProvideCollectionRepository(CollectionModule collectionModule, DefaultExecutorSupplier executorSupplier, ViewModelRegistry registry, PreferenceStore preferenceStore, MediaStoreRepository memorySummary, ImageDownloadServiceBinder imageDownloadService, ContentUploadRepository contentUploadSummary) {
		return e_2.e(collectionModule.createCollectionRepository(executorSupplier, registry, preferenceStore, memorySummary, imageDownloadService, contentUploadSummary));
	}
}
