package app.di2;

import app.settings.SettingsViewModel;
import lk.Provider;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * Supplies the SettingsViewModel that PlayerModule resolves from the ViewModelRegistry.
 */
public final class NetworkMonitorFactory implements Factory<SettingsViewModel> {
    private final PlayerModule module;

    private final Provider<ViewModelRegistry> registryProvider;

    public NetworkMonitorFactory(PlayerModule playerModule, Provider<ViewModelRegistry> provider) {
        module = playerModule;
        registryProvider = provider;
    }

    public static NetworkMonitorFactory create(PlayerModule playerModule, Provider<ViewModelRegistry> provider) {
        return new NetworkMonitorFactory(playerModule, provider);
    }

    /**
     * Static path shared by get(); the resolved model passes through Preconditions.e before it is
     * returned.
     */
    public static SettingsViewModel proxyProvide(PlayerModule playerModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.e(playerModule.provideReaderState(viewModelRegistry));
    }

    @Override // lk.Provider
    public SettingsViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
