package app.di2;

import app.cachemanage.MigrateThumbnailPresenter;
import app.preferences.PreferenceStore;
import app.di.ble.ImageDownloadServiceBinder;
import yi.c_2;
import yi.e_2;

public final class ShareHelperFactory implements c_2<MigrateThumbnailPresenter> {
	/**
	 * Builds the migrate-thumbnail presenter from preferences and the download service binder,
	 * then passes it through e_2.e.
	 */
	public static MigrateThumbnailPresenter proxyProvideShareHelper(ImageDownloadModule imageDownloadModule, PreferenceStore preferenceStore, ImageDownloadServiceBinder imageDownloadService) {
		return e_2.e(imageDownloadModule.provideDownloadService(preferenceStore, imageDownloadService));
	}
}
