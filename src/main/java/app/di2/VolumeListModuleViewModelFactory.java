/*
 * Delivers the VolumeListViewModel through Dagger. get() resolves the registry provider and calls
 * the static provide, which asks VolumeListModule.createVolumeListViewModel for the registry's
 * instance and throws NullPointerException if none comes back.
 * VolumeListModule.createVolumeListPresenter goes through the same module method, so an injected
 * view model and the one inside a presenter built from the same registry are both the registry's
 * answer for VolumeListViewModel.class.
 */
package app.di2;

import app.volumes2.VolumeListViewModel;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides VolumeListViewModel via VolumeListModule.createVolumeListViewModel, the same lookup that
 * VolumeListPresenterFactory's presenter uses.
 */
public final class VolumeListModuleViewModelFactory implements Factory<VolumeListViewModel> {
    private final VolumeListModule module;
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public VolumeListModuleViewModelFactory(VolumeListModule module, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        this.module = module;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    public static VolumeListModuleViewModelFactory create(VolumeListModule module, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        return new VolumeListModuleViewModelFactory(module, viewModelRegistryProvider);
    }

    /**
     * Returns the registry's instance for this type rather than a new object.
     */
    public static VolumeListViewModel provide(VolumeListModule module, ViewModelRegistry repository) {
        return Preconditions.checkNotNullFromProvides(module.createVolumeListViewModel(repository));
    }

    @Override
    public VolumeListViewModel get() {
        // Re-reads the registry provider on every call.
        return provide(module, viewModelRegistryProvider.get());
    }
}
