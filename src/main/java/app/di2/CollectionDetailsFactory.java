package app.di2;

import app.gallery.GalleryViewState;
import lk.a_2;
import viewmodel.ViewModelRegistry;
import yi.c_2;
import yi.e_2;

/**
 * Supplies the gallery view state from the collection module, using a registry resolved at call
 * time.
 */
public final class CollectionDetailsFactory implements c_2<GalleryViewState> {
	private final CollectionModule module;

	private final a_2<ViewModelRegistry> provider;

	/**
	 * Stores the module and the unresolved registry provider.
	 */
	public CollectionDetailsFactory(CollectionModule collectionModule, a_2<ViewModelRegistry> provider) {
		this.module = collectionModule;
		this.provider = provider;
	}

	public static CollectionDetailsFactory create(CollectionModule collectionModule, a_2<ViewModelRegistry> provider) {
		return new CollectionDetailsFactory(collectionModule, provider);
	}

	/**
	 * Static form for callers that already hold a registry; the result passes through e_2.e.
	 */
	public static GalleryViewState proxyProvideCollectionDetails(CollectionModule collectionModule, ViewModelRegistry registry) {
		return e_2.e(collectionModule.provideCollectionDetails(registry));
	}

	@Override
	public GalleryViewState get() {
		// Resolves the registry on each call.
		return proxyProvideCollectionDetails(module, this.provider.get());
	}
}
