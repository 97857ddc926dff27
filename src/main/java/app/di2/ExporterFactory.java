/*
 * A Dagger Factory that builds a PersonsPresenterImpl by taking an api client and a
 * ViewModelRegistry from two providers and passing them to ExporterModule.createExporter. The
 * static provide method holds the creation step, so it can be called without a factory instance.
 * get resolves both providers on each call, and createExporter constructs a new presenter every
 * time.
 */
package app.di2;

import app.util.MonumentApiClient;
import app.persons.PersonsPresenterImpl;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExporterFactory implements Factory<PersonsPresenterImpl> {
    private final ExporterModule module;
    private final Provider<MonumentApiClient> dispatcherProvider;
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public ExporterFactory(ExporterModule module, Provider<MonumentApiClient> dispatcherProvider, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    public static ExporterFactory create(ExporterModule module, Provider<MonumentApiClient> dispatcherProvider, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        return new ExporterFactory(module, dispatcherProvider, viewModelRegistryProvider);
    }

    public static PersonsPresenterImpl provide(ExporterModule module, MonumentApiClient dispatcher, ViewModelRegistry repository) {
        // checkNotNullFromProvides throws if createExporter returns null, so a null presenter
        // never leaves this factory.
        return Preconditions.checkNotNullFromProvides(module.createExporter(dispatcher, repository));
    }

    @Override
    public PersonsPresenterImpl get() {
        return provide(module, dispatcherProvider.get(), viewModelRegistryProvider.get());
    }
}
