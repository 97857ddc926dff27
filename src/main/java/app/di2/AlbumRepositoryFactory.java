package app.di2;

import app.preferences.PreferenceStore;
import app.ui.users.SetupEmailPresenter;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

public final class AlbumRepositoryFactory implements c_2<SetupEmailPresenter> {
	/**
	 * Argument order follows createAlbumRepository: preferences, then API client, then registry.
	 */
	public static SetupEmailPresenter proxyProvideAlbumRepository(AlbumModule albumModule, PreferenceStore preferenceStore, MonumentApiClient database, ViewModelRegistry registry) {
		return e_2.e(albumModule.createAlbumRepository(preferenceStore, database, registry));
	}
}
