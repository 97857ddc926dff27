/*
 * Supplies GalleryViewModel by calling GalleryModule.provideGalleryViewModel with a
 * ViewModelRegistry. get() takes the registry from the stored provider at call time and delegates
 * to proxyProvide. The provider path and the static path therefore share one module call and one
 * null check.
 */
package app.di2;

import app.editor.GalleryViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GalleryViewModel through GalleryModule, one of three bindings in this package that
 * produce that type.
 */
public final class GalleryModuleViewModelFactory implements Factory<GalleryViewModel> {
    private final GalleryModule module;

    /**
     * Read only inside get() and never in the constructor, so no registry is requested until a
     * view model is.
     */
    private final Provider<ViewModelRegistry> registryProvider;

    public GalleryModuleViewModelFactory(GalleryModule galleryModule, Provider<ViewModelRegistry> provider) {
        module = galleryModule;
        registryProvider = provider;
    }

    public static GalleryModuleViewModelFactory create(GalleryModule galleryModule, Provider<ViewModelRegistry> provider) {
        return new GalleryModuleViewModelFactory(galleryModule, provider);
    }

    /**
     * The resolved model passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static GalleryViewModel proxyProvide(GalleryModule galleryModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(galleryModule.provideGalleryViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public GalleryViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
