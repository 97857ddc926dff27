package app.di2;

import app.util.ApiClient;
import header.HeaderPresenter;
import viewmodels.ViewModelRegistry;
import lk.Provider;
import yi.Factory;
import yi.Preconditions;

/**
 * Provides HeaderPresenter via ExporterModule.createExporter.
 */
public final class ExporterFactory implements Factory<HeaderPresenter> {
    private final ExporterModule module;
    private final Provider<ApiClient> dispatcherProvider;
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public ExporterFactory(ExporterModule module, Provider<ApiClient> dispatcherProvider, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    public static ExporterFactory create(ExporterModule module, Provider<ApiClient> dispatcherProvider, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        return new ExporterFactory(module, dispatcherProvider, viewModelRegistryProvider);
    }

    /**
     * The registry is forwarded so that createExporter can resolve the HeaderViewModel.
     */
    public static HeaderPresenter provide(ExporterModule module, ApiClient dispatcher, ViewModelRegistry repository) {
        return Preconditions.e(module.createExporter(dispatcher, repository));
    }

    @Override
    public HeaderPresenter get() {
        // Both providers are queried on each call, giving a new presenter every time.
        return provide(module, dispatcherProvider.get(), viewModelRegistryProvider.get());
    }
}
