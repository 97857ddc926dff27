/*
 * Supplies AlbumViewState by passing a ViewModelRegistry to
 * AlbumPresenterModule.getAlbumViewState, which looks the state up by its class. The module is
 * fixed when the factory is built, while the registry is fetched on each call. get() goes through
 * the static proxyProvideAlbumViewState, so the injected path and the direct path share the same
 * null check.
 */
package app.di2;

import album.AlbumViewState;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the album view state from the task module, using a registry resolved at call time.
 */
public final class AlbumViewStateFactory implements Factory<AlbumViewState> {
	private final AlbumPresenterModule module;

	private final Provider<ViewModelRegistry> provider;

	/**
	 * Stores the module and the unresolved registry provider.
	 */
	public AlbumViewStateFactory(AlbumPresenterModule albumPresenterModule, Provider<ViewModelRegistry> provider) {
		this.module = albumPresenterModule;
		this.provider = provider;
	}

	public static AlbumViewStateFactory create(AlbumPresenterModule albumPresenterModule, Provider<ViewModelRegistry> provider) {
		return new AlbumViewStateFactory(albumPresenterModule, provider);
	}

	/**
	 * Static entry point that needs an already resolved registry; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static AlbumViewState proxyProvideAlbumViewState(AlbumPresenterModule albumPresenterModule, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(albumPresenterModule.getAlbumViewState(registry));
	}

	/**
	 * If the registry returns null for AlbumViewState.class, checkNotNullFromProvides throws
	 * NullPointerException instead of handing null to the injection site.
	 */
	@Override
	public AlbumViewState get() {
		// Fetches the registry from the provider on each call.
		return proxyProvideAlbumViewState(module, this.provider.get());
	}
}
