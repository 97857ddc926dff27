/*
 * Supplies GalleryViewState by handing a ViewModelRegistry to
 * CollectionModule.provideCollectionDetails. The module is fixed at construction, while the
 * registry provider is resolved in each get() and passed to the static
 * proxyProvideGalleryViewState. The same module type also builds the GalleryPresenter in
 * CollectionGalleryPresenterFactory, with a registry as one of its inputs.
 */
package app.di2;

import app.gallery.GalleryViewState;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the gallery view state from the collection module, using a registry resolved at call
 * time.
 */
public final class CollectionGalleryViewStateFactory implements Factory<GalleryViewState> {
	private final CollectionModule module;

	private final Provider<ViewModelRegistry> provider;

	/**
	 * Stores the module and the unresolved registry provider.
	 */
	public CollectionGalleryViewStateFactory(CollectionModule collectionModule, Provider<ViewModelRegistry> provider) {
		this.module = collectionModule;
		this.provider = provider;
	}

	public static CollectionGalleryViewStateFactory create(CollectionModule collectionModule, Provider<ViewModelRegistry> provider) {
		return new CollectionGalleryViewStateFactory(collectionModule, provider);
	}

	/**
	 * Static form for callers that already hold a registry; the result passes through Preconditions.checkNotNullFromProvides.
	 */
	public static GalleryViewState proxyProvideGalleryViewState(CollectionModule collectionModule, ViewModelRegistry registry) {
		// If provideCollectionDetails returns null for the given registry, this throws
		// NullPointerException instead of returning.
		return Preconditions.checkNotNullFromProvides(collectionModule.provideCollectionDetails(registry));
	}

	@Override
	public GalleryViewState get() {
		// Resolves the registry on each call.
		return proxyProvideGalleryViewState(module, this.provider.get());
	}
}
