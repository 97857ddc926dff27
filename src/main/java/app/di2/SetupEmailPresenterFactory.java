/*
 * Maps a PreferenceStore, a MonumentApiClient and a ViewModelRegistry to a SetupEmailPresenter
 * through AlbumModule.createAlbumRepository, turning a null result into NullPointerException. The
 * class is abstract and defines no get(), so the static method is the only entry point.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.ui.users.SetupEmailPresenter;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SetupEmailPresenterFactory implements Factory<SetupEmailPresenter> {
	/**
	 * Argument order follows createAlbumRepository: preferences, then API client, then registry.
	 */
	public static SetupEmailPresenter proxyProvideSetupEmailPresenter(AlbumModule albumModule, PreferenceStore preferenceStore, MonumentApiClient database, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(albumModule.createAlbumRepository(preferenceStore, database, registry));
	}
}
