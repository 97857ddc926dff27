/*
 * Produces SlideshowPresenter instances through SlideshowModule.provideSlideshowProcessor. The
 * module and Providers for the API client and the SlideshowViewModel are stored at construction.
 * Each get() resolves the client and then the view model and routes them through the static
 * proxyProvide, where a null from the module becomes NullPointerException. Fields and construction
 * mirror SlideshowControlPresenterFactory; only the module method differs.
 */
package app.di2;

import app.slideshow.SlideshowPresenter;
import app.slideshow.SlideshowViewModel;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SlideshowPresenter from SlideshowModule, sharing its inputs with the control
 * presenter binding but calling a different module method.
 */
public final class SlideshowPresenterFactory implements Factory<SlideshowPresenter> {
    private final SlideshowModule module;

    /**
     * Resolved per get(); whether presenters share a client depends on this provider's scope.
     */
    private final Provider<MonumentApiClient> apiClientProvider;

    /**
     * Resolved per get(), after the client.
     */
    private final Provider<SlideshowViewModel> slideshowViewModelProvider;

    public SlideshowPresenterFactory(SlideshowModule slideshowModule, Provider<MonumentApiClient> provider, Provider<SlideshowViewModel> provider2) {
        module = slideshowModule;
        apiClientProvider = provider;
        slideshowViewModelProvider = provider2;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static SlideshowPresenterFactory create(SlideshowModule slideshowModule, Provider<MonumentApiClient> provider, Provider<SlideshowViewModel> provider2) {
        return new SlideshowPresenterFactory(slideshowModule, provider, provider2);
    }

    /**
     * The API client comes first and the view model second, matching the module method's parameter
     * order.
     */
    public static SlideshowPresenter proxyProvide(SlideshowModule slideshowModule, MonumentApiClient monumentApiClient, SlideshowViewModel slideshowViewModel) {
        return Preconditions.checkNotNullFromProvides(slideshowModule.provideSlideshowProcessor(monumentApiClient, slideshowViewModel));
    }

    @Override // javax.inject.Provider
    public SlideshowPresenter get() {
        // A fresh presenter is requested from the module on every get().
        return proxyProvide(module, apiClientProvider.get(), slideshowViewModelProvider.get());
    }
}
