/*
 * Builds a VolumeListPresenter by resolving an API client and a ViewModelRegistry, then passing
 * both, with the stored VolumeListModule, to the static provide. There, createVolumeListPresenter
 * looks the view model up in the registry and wraps it with the client in a new presenter.
 * checkNotNullFromProvides then guards the result.
 */
package app.di2;

import app.util.MonumentApiClient;
import app.volumes2.VolumeListPresenter;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides VolumeListPresenter via VolumeListModule.createVolumeListPresenter.
 */
public final class VolumeListPresenterFactory implements Factory<VolumeListPresenter> {
    private final VolumeListModule module;
    /**
     * Supplies the API client handed to createVolumeListPresenter as its first argument.
     */
    private final Provider<MonumentApiClient> dispatcherProvider;
    /**
     * Supplies the registry in which the presenter's view model is looked up.
     */
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public VolumeListPresenterFactory(VolumeListModule module, Provider<MonumentApiClient> dispatcherProvider, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    public static VolumeListPresenterFactory create(VolumeListModule module, Provider<MonumentApiClient> dispatcherProvider, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        return new VolumeListPresenterFactory(module, dispatcherProvider, viewModelRegistryProvider);
    }

    /**
     * createVolumeListPresenter resolves the view model from the registry itself, so no view model provider is
     * needed here.
     */
    public static VolumeListPresenter provide(VolumeListModule module, MonumentApiClient dispatcher, ViewModelRegistry repository) {
        return Preconditions.checkNotNullFromProvides(module.createVolumeListPresenter(dispatcher, repository));
    }

    @Override
    public VolumeListPresenter get() {
        // Reads both providers on each call, so every get() yields a new presenter.
        return provide(module, dispatcherProvider.get(), viewModelRegistryProvider.get());
    }
}
