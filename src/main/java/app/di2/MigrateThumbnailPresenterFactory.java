/*
 * Static helper that exposes ImageDownloadModule.provideDownloadService as the
 * MigrateThumbnailPresenter binding. The class is abstract and keeps no state, so callers must
 * supply the module, the PreferenceStore and the ImageDownloadServiceBinder themselves.
 */
package app.di2;

import app.cachemanage.MigrateThumbnailPresenter;
import app.preferences.PreferenceStore;
import app.di.ble.ImageDownloadServiceBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MigrateThumbnailPresenterFactory implements Factory<MigrateThumbnailPresenter> {
	/**
	 * Builds the migrate-thumbnail presenter from preferences and the download service binder,
	 * then passes it through Preconditions.checkNotNullFromProvides.
	 */
	public static MigrateThumbnailPresenter proxyProvideMigrateThumbnailPresenter(ImageDownloadModule imageDownloadModule, PreferenceStore preferenceStore, ImageDownloadServiceBinder imageDownloadService) {
		return Preconditions.checkNotNullFromProvides(imageDownloadModule.provideDownloadService(preferenceStore, imageDownloadService));
	}
}
