package app.di2;

import app.editor.GalleryViewModel;
import lk.Provider;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * Supplies a GalleryViewModel resolved by TagModule from the shared ViewModelRegistry.
 */
public final class PhotoSourceFactory implements Factory<GalleryViewModel> {
    private final TagModule module;

    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public PhotoSourceFactory(TagModule tagModule, Provider<ViewModelRegistry> provider) {
        module = tagModule;
        viewModelRegistryProvider = provider;
    }

    public static PhotoSourceFactory create(TagModule tagModule, Provider<ViewModelRegistry> provider) {
        return new PhotoSourceFactory(tagModule, provider);
    }

    /**
     * Result passes through Preconditions.e before being handed out, so every path returns the
     * checked value.
     */
    public static GalleryViewModel proxyProvide(TagModule tagModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.e(tagModule.resolveTagStore(viewModelRegistry));
    }

    @Override // lk.Provider
    public GalleryViewModel get() {
        return proxyProvide(module, viewModelRegistryProvider.get());
    }
}
