/*
 * Wires TrackModule.provideGalleryViewModel into Dagger. get() resolves the registry provider and
 * passes the registry, with the stored module, to the static proxyProvideGalleryViewModel; that
 * method can also be called directly when a registry is already in hand. The module decides how
 * the view model is obtained, and this class only forwards the call and null-checks the result.
 */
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
public final class TrackGalleryViewModelFactory implements Factory<GalleryViewModel> {
	/**
	 * Never reassigned, so get() always calls the module it was constructed with.
	 */
	private final TrackModule module;
	private final Provider<ViewModelRegistry> provider;

	/**
	 * Stores the module and the unresolved registry provider.
	 */
	public TrackGalleryViewModelFactory(TrackModule trackModule, Provider<ViewModelRegistry> provider) {
		this.module = trackModule;
		this.provider = provider;
	}

	public static TrackGalleryViewModelFactory create(TrackModule trackModule, Provider<ViewModelRegistry> provider) {
		return new TrackGalleryViewModelFactory(trackModule, provider);
	}

	/**
	 * Static form for a resolved registry; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static GalleryViewModel proxyProvideGalleryViewModel(TrackModule trackModule, ViewModelRegistry registry) {
		// A null from provideGalleryViewModel becomes a NullPointerException here.
		return Preconditions.checkNotNullFromProvides(trackModule.provideGalleryViewModel(registry));
	}

	@Override
	public GalleryViewModel get() {
		// Fetches the registry each time it is called.
		return proxyProvideGalleryViewModel(module, this.provider.get());
	}
}
