/*
 * Builds GalleryPresenter through CollectionModule.createCollectionRepository from an executor
 * supplier, a ViewModelRegistry, preferences, a MediaStoreRepository, an image download binder and
 * a ContentUploadRepository. The class is abstract and stateless, and it exposes only the static
 * proxyProvideGalleryPresenter, so the caller supplies the module.
 */
package app.di2;

import app.di.ble.ImageDownloadServiceBinder;
import app.gallery.GalleryPresenter;
import app.preferences.PreferenceStore;
import app.upload.data.ContentUploadRepository;
import com.elmera.app.storage.local.MediaStoreRepository;
import executors.DefaultExecutorSupplier;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CollectionGalleryPresenterFactory implements Factory<GalleryPresenter> {
	/**
	 * The registry goes to the module, which takes the collection metadata from it; the presenter
	 * passes through Preconditions.checkNotNullFromProvides.
	 */
	public static GalleryPresenter proxyProvideGalleryPresenter(CollectionModule collectionModule, DefaultExecutorSupplier executorSupplier, ViewModelRegistry registry, PreferenceStore preferenceStore, MediaStoreRepository memorySummary, ImageDownloadServiceBinder imageDownloadService, ContentUploadRepository contentUploadSummary) {
		// The arguments reach the module in the order they arrive, with the registry second, after
		// the executor supplier.
		return Preconditions.checkNotNullFromProvides(collectionModule.createCollectionRepository(executorSupplier, registry, preferenceStore, memorySummary, imageDownloadService, contentUploadSummary));
	}
}
