/*
 * Provides VolumeListViewModel by passing a ViewModelRegistry to ModuleRouter.routerFor. The
 * factory keeps the router and a registry provider. get() resolves the registry and passes it to
 * the static provide, whose null check makes a missing view model fail with NullPointerException
 * before it reaches dependents.
 */
package app.di2;

import app.volumes2.VolumeListViewModel;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides VolumeListViewModel through ModuleRouter.routerFor. VolumeListModuleViewModelFactory provides the
 * same type through VolumeListModule.
 */
public final class ModuleRouterVolumeListViewModelFactory implements Factory<VolumeListViewModel> {
    /**
     * The same router is used for every get() call.
     */
    private final ModuleRouter module;
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public ModuleRouterVolumeListViewModelFactory(ModuleRouter module, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        this.module = module;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    /**
     * Only stores its arguments; the registry provider is not resolved here.
     */
    public static ModuleRouterVolumeListViewModelFactory create(ModuleRouter module, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        return new ModuleRouterVolumeListViewModelFactory(module, viewModelRegistryProvider);
    }

    /**
     * The view model comes entirely from routerFor applied to the registry.
     */
    public static VolumeListViewModel provide(ModuleRouter module, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(module.routerFor(viewModelRegistry));
    }

    @Override
    public VolumeListViewModel get() {
        // The registry provider is consulted on every call.
        return provide(module, viewModelRegistryProvider.get());
    }
}
