/*
 * Provides SettingsViewModel on demand. A PlayerModule and a registry Provider are stored at
 * construction. Each get() resolves the registry and calls the static proxyProvide, which asks
 * provideSettingsViewModel for the model and throws NullPointerException if it comes back null.
 */
package app.di2;

import app.settings.SettingsViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SettingsViewModel that PlayerModule resolves from the ViewModelRegistry.
 */
public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
    private final PlayerModule module;

    /**
     * Left unresolved until get(), so no registry is needed when the factory is built.
     */
    private final Provider<ViewModelRegistry> registryProvider;

    public SettingsViewModelFactory(PlayerModule playerModule, Provider<ViewModelRegistry> provider) {
        module = playerModule;
        registryProvider = provider;
    }

    public static SettingsViewModelFactory create(PlayerModule playerModule, Provider<ViewModelRegistry> provider) {
        return new SettingsViewModelFactory(playerModule, provider);
    }

    /**
     * Static path shared by get(); the resolved model passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static SettingsViewModel proxyProvide(PlayerModule playerModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(playerModule.provideSettingsViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public SettingsViewModel get() {
        // A new registry lookup happens on each call.
        return proxyProvide(module, registryProvider.get());
    }
}
