/*
 * Creates a VolumesPresenterImpl from an API client and the VolumeListViewModel taken from a
 * ViewModelRegistry.
 */
package app.di2;

import app.util.MonumentApiClient;
import app.volumes.VolumesPresenterImpl;
import app.volumes2.VolumeListViewModel;
import viewmodel.ViewModelRegistry;

public class ModuleRouter {
    VolumesPresenterImpl newModuleRouter(MonumentApiClient monumentApiClient, ViewModelRegistry viewModelRegistry) {
        return new VolumesPresenterImpl(monumentApiClient, routerFor(viewModelRegistry));
    }

    /**
     * Looks the view model up by class; newModuleRouter passes the result to the presenter.
     */
    public VolumeListViewModel routerFor(ViewModelRegistry viewModelRegistry) {
        return viewModelRegistry.get(VolumeListViewModel.class);
    }
}
