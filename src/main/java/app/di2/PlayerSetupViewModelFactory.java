/*
 * Adapts PlayerModule.provideSetupViewModel, a ViewModelRegistry lookup by SetupViewModel.class,
 * to Dagger's Factory interface. Each instance stores the module and a registry provider. get()
 * resolves the registry and passes it to the static proxyProvide, which throws if the lookup
 * yields null.
 */
package app.di2;

import javax.inject.Provider;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SetupViewModel that PlayerModule resolves from the ViewModelRegistry; the settings
 * presenter consumes it.
 */
public final class PlayerSetupViewModelFactory implements Factory<SetupViewModel> {
    private final PlayerModule module;

    private final Provider<ViewModelRegistry> registryProvider;

    public PlayerSetupViewModelFactory(PlayerModule playerModule, Provider<ViewModelRegistry> provider) {
        module = playerModule;
        registryProvider = provider;
    }

    public static PlayerSetupViewModelFactory create(PlayerModule playerModule, Provider<ViewModelRegistry> provider) {
        return new PlayerSetupViewModelFactory(playerModule, provider);
    }

    /**
     * Static path shared by get(); the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static SetupViewModel proxyProvide(PlayerModule playerModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(playerModule.provideSetupViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public SetupViewModel get() {
        // The registry is resolved on each call, so the lookup is repeated rather than cached
        // here.
        return proxyProvide(module, registryProvider.get());
    }
}
