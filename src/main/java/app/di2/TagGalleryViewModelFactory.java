/*
 * Provides GalleryViewModel on demand. The factory keeps a TagModule and a registry Provider, and
 * each get() resolves the registry and passes it to the static proxyProvide. That method calls
 * resolveGalleryViewModel and throws NullPointerException if the module returns null.
 */
package app.di2;

import app.editor.GalleryViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GalleryViewModel resolved by TagModule from the shared ViewModelRegistry.
 */
public final class TagGalleryViewModelFactory implements Factory<GalleryViewModel> {
    private final TagModule module;

    /**
     * Registry source, resolved on each get() rather than at construction.
     */
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public TagGalleryViewModelFactory(TagModule tagModule, Provider<ViewModelRegistry> provider) {
        module = tagModule;
        viewModelRegistryProvider = provider;
    }

    /**
     * Static equivalent of the constructor. Callers that hold a resolved registry can skip the
     * factory and call proxyProvide.
     */
    public static TagGalleryViewModelFactory create(TagModule tagModule, Provider<ViewModelRegistry> provider) {
        return new TagGalleryViewModelFactory(tagModule, provider);
    }

    /**
     * Result passes through Preconditions.checkNotNullFromProvides before being handed out, so every path returns the
     * checked value.
     */
    public static GalleryViewModel proxyProvide(TagModule tagModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(tagModule.resolveGalleryViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public GalleryViewModel get() {
        return proxyProvide(module, viewModelRegistryProvider.get());
    }
}
