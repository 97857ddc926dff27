/*
 * Both methods read VolumeListViewModel from a ViewModelRegistry by its class. The presenter
 * method reuses the view model method, then pairs that view model with the API client in a new
 * VolumeListPresenter.
 */
package app.di2;

import app.util.MonumentApiClient;
import app.volumes2.VolumeListPresenter;
import app.volumes2.VolumeListViewModel;
import viewmodel.ViewModelRegistry;

/**
 * Presenter and view model bindings for the volume list screen.
 */
public class VolumeListModule {
    /**
     * Resolves the view model through createVolumeListViewModel, so the presenter and a directly
     * injected view model come from the same lookup.
     */
    VolumeListPresenter createVolumeListPresenter(MonumentApiClient apiClient, ViewModelRegistry repository) {
        // Each call constructs a new presenter, with the given client as its first argument.
        return new VolumeListPresenter(apiClient, createVolumeListViewModel(repository));
    }

    /**
     * Returns the registry's instance for VolumeListViewModel rather than constructing one.
     */
    public VolumeListViewModel createVolumeListViewModel(ViewModelRegistry repository) {
        return repository.get(VolumeListViewModel.class);
    }
}
