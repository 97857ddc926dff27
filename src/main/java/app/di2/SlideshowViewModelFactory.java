/*
 * Resolves a SlideshowViewModel from a ViewModelRegistry through
 * SlideshowModule.provideSlideshowViewModel. The factory holds the module and a registry Provider.
 * get() resolves the registry and calls the static proxyProvide, which returns the module's result
 * once it passes Dagger's non-null check.
 */
package app.di2;

import app.slideshow.SlideshowViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SlideshowViewModel, which the slideshow presenter factories take as an input.
 */
public final class SlideshowViewModelFactory implements Factory<SlideshowViewModel> {
    private final SlideshowModule module;

    /**
     * Resolved on every get(), not at construction.
     */
    private final Provider<ViewModelRegistry> registryProvider;

    public SlideshowViewModelFactory(SlideshowModule slideshowModule, Provider<ViewModelRegistry> provider) {
        module = slideshowModule;
        registryProvider = provider;
    }

    public static SlideshowViewModelFactory create(SlideshowModule slideshowModule, Provider<ViewModelRegistry> provider) {
        return new SlideshowViewModelFactory(slideshowModule, provider);
    }

    /**
     * The resolved view model passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static SlideshowViewModel proxyProvide(SlideshowModule slideshowModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(slideshowModule.provideSlideshowViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public SlideshowViewModel get() {
        // Same path as calling proxyProvide with a registry already in hand; the factory adds only
        // the lookup.
        return proxyProvide(module, registryProvider.get());
    }
}
