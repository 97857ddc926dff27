package app.di2;

import app.preferences.PreferenceStore;
import app.upload.data.AutoUploadFolderRepository;
import com.elmera.app.storage.local.MediaStoreRepository;
import executor.DefaultExecutorSupplier;
import lk.a_2;
import mediaindex.MediaIndexer;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the media indexer built by the auto-upload module from four provided dependencies.
 */
public final class MediaIndexerFactory implements c_2<MediaIndexer> {
	private final AutoUploadModule module;
	private final a_2<PreferenceStore> configProvider;
	private final a_2<MediaStoreRepository> mediaStoreProvider;
	private final a_2<DefaultExecutorSupplier> clockProvider;
	private final a_2<AutoUploadFolderRepository> queryProvider;

	/**
	 * Providers are kept as given; none is resolved until get(), so building this factory does not
	 * build its dependencies.
	 */
	public MediaIndexerFactory(AutoUploadModule autoUploadModule, a_2<PreferenceStore> provider, a_2<MediaStoreRepository> provider2, a_2<DefaultExecutorSupplier> provider3, a_2<AutoUploadFolderRepository> provider4) {
		this.module = autoUploadModule;
		this.configProvider = provider;
		this.mediaStoreProvider = provider2;
		this.clockProvider = provider3;
		this.queryProvider = provider4;
	}

	public static MediaIndexerFactory create(AutoUploadModule autoUploadModule, a_2<PreferenceStore> provider, a_2<MediaStoreRepository> provider2, a_2<DefaultExecutorSupplier> provider3, a_2<AutoUploadFolderRepository> provider4) {
		return new MediaIndexerFactory(autoUploadModule, provider, provider2, provider3, provider4);
	}

	/**
	 * The arguments are forwarded in the same order provideSyncService takes them; swapping two of
	 * one type would still compile, so keep the order aligned.
	 */
	public static MediaIndexer proxyProvideMediaIndexer(AutoUploadModule autoUploadModule, PreferenceStore preferenceStore, MediaStoreRepository mediaStoreRepository, DefaultExecutorSupplier executorSupplier, AutoUploadFolderRepository autoUploadFolderRepository) {
		return e_2.e(autoUploadModule.provideSyncService(preferenceStore, mediaStoreRepository, executorSupplier, autoUploadFolderRepository));
	}

	@Override
	public MediaIndexer get() {
		// Each get() resolves all four providers and asks the module again, so caching depends on
		// the providers and module, not on this class.
		return proxyProvideMediaIndexer(this.module, this.configProvider.get(), this.mediaStoreProvider.get(), this.clockProvider.get(), this.queryProvider.get());
	}
}
