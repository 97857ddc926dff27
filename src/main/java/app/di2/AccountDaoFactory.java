package app.di2;

import app.editor.GalleryViewModel;
import lk.Provider;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * Supplies a GalleryViewModel through GalleryModule, one of three bindings in this package that
 * produce that type.
 */
public final class AccountDaoFactory implements Factory<GalleryViewModel> {
    private final GalleryModule module;

    private final Provider<ViewModelRegistry> registryProvider;

    public AccountDaoFactory(GalleryModule galleryModule, Provider<ViewModelRegistry> provider) {
        module = galleryModule;
        registryProvider = provider;
    }

    public static AccountDaoFactory create(GalleryModule galleryModule, Provider<ViewModelRegistry> provider) {
        return new AccountDaoFactory(galleryModule, provider);
    }

    /**
     * The resolved model passes through Preconditions.e before being returned.
     */
    public static GalleryViewModel proxyProvide(GalleryModule galleryModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.e(galleryModule.provideGalleryViewModel(viewModelRegistry));
    }

    @Override // lk.Provider
    public GalleryViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
