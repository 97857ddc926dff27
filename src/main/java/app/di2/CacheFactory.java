package app.di2;

import app.util.ApiClient;
import app.volumes.VolumesPresenterImpl;
import viewmodels.ViewModelRegistry;
import lk.Provider;
import yi.Factory;
import yi.Preconditions;

/**
 * Builds a VolumesPresenterImpl by delegating to ModuleRouter.newModuleRouter.
 */
public final class CacheFactory implements Factory<VolumesPresenterImpl> {
    private final ModuleRouter module;
    private final Provider<ApiClient> dispatcherProvider;
    private final Provider<ViewModelRegistry> repositoryProvider;

    public CacheFactory(ModuleRouter module, Provider<ApiClient> dispatcherProvider, Provider<ViewModelRegistry> repositoryProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CacheFactory create(ModuleRouter module, Provider<ApiClient> dispatcherProvider, Provider<ViewModelRegistry> repositoryProvider) {
        return new CacheFactory(module, dispatcherProvider, repositoryProvider);
    }

    /**
     * The dispatcher comes first and the registry second, matching newModuleRouter.
     */
    public static VolumesPresenterImpl provide(ModuleRouter module, ApiClient dispatcher, ViewModelRegistry repository) {
        return Preconditions.e(module.newModuleRouter(dispatcher, repository));
    }

    @Override
    public VolumesPresenterImpl get() {
        // Both providers are asked on every call, so no presenter instance is reused by this
        // factory.
        return provide(module, dispatcherProvider.get(), repositoryProvider.get());
    }
}
