package app.di2;

import lk.Provider;
import setupmodel.SetupViewModel;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * Supplies the SetupViewModel that PlayerModule resolves from the ViewModelRegistry; the settings
 * presenter consumes it.
 */
public final class LocationServiceFactory implements Factory<SetupViewModel> {
    private final PlayerModule module;

    private final Provider<ViewModelRegistry> registryProvider;

    public LocationServiceFactory(PlayerModule playerModule, Provider<ViewModelRegistry> provider) {
        module = playerModule;
        registryProvider = provider;
    }

    public static LocationServiceFactory create(PlayerModule playerModule, Provider<ViewModelRegistry> provider) {
        return new LocationServiceFactory(playerModule, provider);
    }

    /**
     * Static path shared by get(); the result passes through Preconditions.e.
     */
    public static SetupViewModel proxyProvide(PlayerModule playerModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.e(playerModule.provideSessionState(viewModelRegistry));
    }

    @Override // lk.Provider
    public SetupViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
