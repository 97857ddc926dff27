package app.di2;

import app.editor.GalleryViewModel;
import lk.a_2;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the gallery view model through the playback module, using a registry resolved at call
 * time.
 */
public final class RecordDaoFactory implements c_2<GalleryViewModel> {
	private final PlaybackModule module;

	private final a_2<ViewModelRegistry> provider;

	/**
	 * The registry provider is held unresolved until get().
	 */
	public RecordDaoFactory(PlaybackModule playbackModule, a_2<ViewModelRegistry> provider) {
		this.module = playbackModule;
		this.provider = provider;
	}

	public static RecordDaoFactory create(PlaybackModule playbackModule, a_2<ViewModelRegistry> provider) {
		return new RecordDaoFactory(playbackModule, provider);
	}

	/**
	 * Static form for a resolved registry; the result passes through e_2.e.
	 */
	public static GalleryViewModel proxyProvideRecordDao(PlaybackModule playbackModule, ViewModelRegistry registry) {
		return e_2.e(playbackModule.provideRecordDao(registry));
	}

	@Override
	public GalleryViewModel get() {
		// Resolves the registry each time it is called.
		return proxyProvideRecordDao(module, this.provider.get());
	}
}
