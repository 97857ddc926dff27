package app.di2;

import app.editor.GalleryViewModel;
import lk.a_2;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the gallery view model through the track module, using a registry resolved at call
 * time.
 */
public final class TrackDaoFactory implements c_2<GalleryViewModel> {
	private final TrackModule module;
	private final a_2<ViewModelRegistry> provider;

	/**
	 * Stores the module and the unresolved registry provider.
	 */
	public TrackDaoFactory(TrackModule trackModule, a_2<ViewModelRegistry> provider) {
		this.module = trackModule;
		this.provider = provider;
	}

	public static TrackDaoFactory create(TrackModule trackModule, a_2<ViewModelRegistry> provider) {
		return new TrackDaoFactory(trackModule, provider);
	}

	/**
	 * Static form for a resolved registry; the result passes through e_2.e.
	 */
	public static GalleryViewModel proxyProvideTrackDao(TrackModule trackModule, ViewModelRegistry registry) {
		return e_2.e(trackModule.provideTrackDao(registry));
	}

	@Override
	public GalleryViewModel get() {
		// Fetches the registry each time it is called.
		return proxyProvideTrackDao(module, this.provider.get());
	}
}
