/*
 * Produces SlideshowControlPresenter instances from SlideshowModule.provideSlideshowRepository.
 * The factory stores the module with Providers for the API client and the SlideshowViewModel.
 * get() resolves both, client first, and hands them to the static proxyProvide, which applies
 * Dagger's null check. SlideshowPresenterFactory takes the same two inputs but calls
 * provideSlideshowProcessor instead.
 */
package app.di2;

import app.slideshow.SlideshowViewModel;
import app.slideshow2.SlideshowControlPresenter;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SlideshowControlPresenter from SlideshowModule, combining the API client with the
 * slideshow view model.
 */
public final class SlideshowControlPresenterFactory implements Factory<SlideshowControlPresenter> {
    private final SlideshowModule module;

    /**
     * Source of the API client, resolved per get() and passed first to the module.
     */
    private final Provider<MonumentApiClient> apiClientProvider;

    /**
     * Source of the view model, resolved after the client on each get().
     */
    private final Provider<SlideshowViewModel> slideshowViewModelProvider;

    public SlideshowControlPresenterFactory(SlideshowModule slideshowModule, Provider<MonumentApiClient> provider, Provider<SlideshowViewModel> provider2) {
        module = slideshowModule;
        apiClientProvider = provider;
        slideshowViewModelProvider = provider2;
    }

    /**
     * Same as calling the constructor with these three arguments.
     */
    public static SlideshowControlPresenterFactory create(SlideshowModule slideshowModule, Provider<MonumentApiClient> provider, Provider<SlideshowViewModel> provider2) {
        return new SlideshowControlPresenterFactory(slideshowModule, provider, provider2);
    }

    /**
     * Static form used when both dependencies are already in hand; get() funnels through it so
     * both paths share the same check.
     */
    public static SlideshowControlPresenter proxyProvide(SlideshowModule slideshowModule, MonumentApiClient monumentApiClient, SlideshowViewModel slideshowViewModel) {
        return Preconditions.checkNotNullFromProvides(slideshowModule.provideSlideshowRepository(monumentApiClient, slideshowViewModel));
    }

    @Override // javax.inject.Provider
    public SlideshowControlPresenter get() {
        // A new presenter is requested from the module on every get(); any reuse depends on the
        // module or the providers.
        return proxyProvide(module, apiClientProvider.get(), slideshowViewModelProvider.get());
    }
}
