/*
 * Keeps a DraftModule and a registry provider. Each get() fetches the registry and calls
 * resolveGalleryViewModel through the static proxyProvide, which throws NullPointerException on a
 * null result; the factory itself caches nothing.
 */
package app.di2;

import app.editor.GalleryViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GalleryViewModel through DraftModule, a separate binding from the TagModule and
 * GalleryModule ones that return the same type.
 */
public final class DraftGalleryViewModelFactory implements Factory<GalleryViewModel> {
    private final DraftModule module;

    /**
     * Read on every get(), never at construction.
     */
    private final Provider<ViewModelRegistry> registryProvider;

    public DraftGalleryViewModelFactory(DraftModule draftModule, Provider<ViewModelRegistry> provider) {
        module = draftModule;
        registryProvider = provider;
    }

    /**
     * Returns a new factory on every call, holding the given module and provider.
     */
    public static DraftGalleryViewModelFactory create(DraftModule draftModule, Provider<ViewModelRegistry> provider) {
        return new DraftGalleryViewModelFactory(draftModule, provider);
    }

    /**
     * Whatever the module resolves is checked by Preconditions.checkNotNullFromProvides before use.
     */
    public static GalleryViewModel proxyProvide(DraftModule draftModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(draftModule.resolveGalleryViewModel(viewModelRegistry));
    }

    /**
     * Makes one registry lookup per call.
     */
    @Override // javax.inject.Provider
    public GalleryViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
