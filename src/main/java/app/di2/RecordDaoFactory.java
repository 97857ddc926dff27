package app.di2;

import app.editor.GalleryViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the gallery view model through the playback module, using a registry resolved at call
 * time.
 */
public final class RecordDaoFactory implements Factory<GalleryViewModel> {
	private final PlaybackModule module;

	private final Provider<ViewModelRegistry> provider;

	/**
	 * The registry provider is held unresolved until get().
	 */
	public RecordDaoFactory(PlaybackModule playbackModule, Provider<ViewModelRegistry> provider) {
		this.module = playbackModule;
		this.provider = provider;
	}

	public static RecordDaoFactory create(PlaybackModule playbackModule, Provider<ViewModelRegistry> provider) {
		return new RecordDaoFactory(playbackModule, provider);
	}

	/**
	 * Static form for a resolved registry; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static GalleryViewModel proxyProvideRecordDao(PlaybackModule playbackModule, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(playbackModule.provideGalleryViewModel(registry));
	}

	@Override
	public GalleryViewModel get() {
		// Resolves the registry each time it is called.
		return proxyProvideRecordDao(module, this.provider.get());
	}
}
