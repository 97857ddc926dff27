package app.di2;

import app.editor.GalleryViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the gallery view model through the track module, using a registry resolved at call
 * time.
 */
public final class TrackDaoFactory implements Factory<GalleryViewModel> {
	private final TrackModule module;
	private final Provider<ViewModelRegistry> provider;

	/**
	 * Stores the module and the unresolved registry provider.
	 */
	public TrackDaoFactory(TrackModule trackModule, Provider<ViewModelRegistry> provider) {
		this.module = trackModule;
		this.provider = provider;
	}

	public static TrackDaoFactory create(TrackModule trackModule, Provider<ViewModelRegistry> provider) {
		return new TrackDaoFactory(trackModule, provider);
	}

	/**
	 * Static form for a resolved registry; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static GalleryViewModel proxyProvideTrackDao(TrackModule trackModule, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(trackModule.provideTrackDao(registry));
	}

	@Override
	public GalleryViewModel get() {
		// Fetches the registry each time it is called.
		return proxyProvideTrackDao(module, this.provider.get());
	}
}
