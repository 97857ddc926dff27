/*
 * Adapts PlaybackModule.provideGalleryViewModel into a Dagger Factory for GalleryViewModel. The
 * constructor stores the module and a registry provider, and get() resolves a ViewModelRegistry
 * and calls the static proxyProvideGalleryViewModel. That method forwards to the module and throws
 * NullPointerException if the module returns null.
 */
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
public final class PlaybackGalleryViewModelFactory implements Factory<GalleryViewModel> {
	private final PlaybackModule module;

	private final Provider<ViewModelRegistry> provider;

	/**
	 * The registry provider is held unresolved until get().
	 */
	public PlaybackGalleryViewModelFactory(PlaybackModule playbackModule, Provider<ViewModelRegistry> provider) {
		this.module = playbackModule;
		this.provider = provider;
	}

	/**
	 * Equivalent to the constructor. No argument is validated, so a null provider fails only at
	 * get().
	 */
	public static PlaybackGalleryViewModelFactory create(PlaybackModule playbackModule, Provider<ViewModelRegistry> provider) {
		return new PlaybackGalleryViewModelFactory(playbackModule, provider);
	}

	/**
	 * Static form for a resolved registry; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static GalleryViewModel proxyProvideGalleryViewModel(PlaybackModule playbackModule, ViewModelRegistry registry) {
		return Preconditions.checkNotNullFromProvides(playbackModule.provideGalleryViewModel(registry));
	}

	@Override
	public GalleryViewModel get() {
		// Resolves the registry each time it is called.
		return proxyProvideGalleryViewModel(module, this.provider.get());
	}
}
