/*
 * Resolves the device setup view model from a ViewModelRegistry. The factory keeps BluetoothModule
 * and a registry provider, and get() fetches the registry and routes through the static provide.
 * That method calls the module and throws NullPointerException if the module returns null, so
 * callers never receive null.
 */
package app.di2;

import app.factoryreset2.DeviceSetupViewModel;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides DeviceSetupViewModel via BluetoothModule.provideFactoryResetViewModel.
 */
public final class DeviceSetupViewModelFactory implements Factory<DeviceSetupViewModel> {
    private final BluetoothModule module;
    /**
     * Dereferenced only in get(), so a null provider fails there rather than at construction.
     */
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public DeviceSetupViewModelFactory(BluetoothModule module, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        this.module = module;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    /**
     * Equivalent to the constructor, and returns a new factory on every call.
     */
    public static DeviceSetupViewModelFactory create(BluetoothModule module, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        return new DeviceSetupViewModelFactory(module, viewModelRegistryProvider);
    }

    /**
     * The registry is the only input. The module decides which instance is returned.
     */
    public static DeviceSetupViewModel provide(BluetoothModule module, ViewModelRegistry repository) {
        return Preconditions.checkNotNullFromProvides(module.provideFactoryResetViewModel(repository));
    }

    @Override
    public DeviceSetupViewModel get() {
        // Queries the registry provider on each call.
        return provide(module, viewModelRegistryProvider.get());
    }
}
