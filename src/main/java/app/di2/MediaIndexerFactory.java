/*
 * Supplies the media indexer by passing a preference store, a media store repository, an executor
 * supplier and an auto-upload folder repository to the auto-upload module's provideSyncService.
 * Each provider is resolved once per get, in constructor order, and the result is checked for
 * null. The static proxy method makes the same call with values already resolved.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.upload.data.AutoUploadFolderRepository;
import com.elmera.app.storage.local.MediaStoreRepository;
import executors.DefaultExecutorSupplier;
import javax.inject.Provider;
import permissions.MediaIndexer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaIndexerFactory implements Factory<MediaIndexer> {
	private final AutoUploadModule module;
	private final Provider<PreferenceStore> configProvider;
	private final Provider<MediaStoreRepository> mediaStoreProvider;
	/**
	 * Holds the executor supplier, which is the third argument to provideSyncService.
	 */
	private final Provider<DefaultExecutorSupplier> clockProvider;
	/**
	 * Holds the auto-upload folder repository, which is the last argument.
	 */
	private final Provider<AutoUploadFolderRepository> queryProvider;

	public MediaIndexerFactory(AutoUploadModule autoUploadModule, Provider<PreferenceStore> provider, Provider<MediaStoreRepository> provider2, Provider<DefaultExecutorSupplier> provider3, Provider<AutoUploadFolderRepository> provider4) {
		this.module = autoUploadModule;
		this.configProvider = provider;
		this.mediaStoreProvider = provider2;
		this.clockProvider = provider3;
		this.queryProvider = provider4;
	}

	public static MediaIndexerFactory create(AutoUploadModule autoUploadModule, Provider<PreferenceStore> provider, Provider<MediaStoreRepository> provider2, Provider<DefaultExecutorSupplier> provider3, Provider<AutoUploadFolderRepository> provider4) {
		return new MediaIndexerFactory(autoUploadModule, provider, provider2, provider3, provider4);
	}

	public static MediaIndexer proxyProvideMediaIndexer(AutoUploadModule autoUploadModule, PreferenceStore preferenceStore, MediaStoreRepository mediaStoreRepository, DefaultExecutorSupplier executorSupplier, AutoUploadFolderRepository autoUploadFolderRepository) {
		// Preconditions.checkNotNullFromProvides throws a NullPointerException if
		// provideSyncService returns null.
		return Preconditions.checkNotNullFromProvides(autoUploadModule.provideSyncService(preferenceStore, mediaStoreRepository, executorSupplier, autoUploadFolderRepository));
	}

	@Override
	public MediaIndexer get() {
		// The arguments are evaluated before the call, so if any provider's get throws, the module
		// is never reached.
		return proxyProvideMediaIndexer(this.module, this.configProvider.get(), this.mediaStoreProvider.get(), this.clockProvider.get(), this.queryProvider.get());
	}
}
