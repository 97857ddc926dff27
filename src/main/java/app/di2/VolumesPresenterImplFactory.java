/*
 * Supplies VolumesPresenterImpl through ModuleRouter.newModuleRouter. Each get() resolves the API
 * client from dispatcherProvider and the registry from repositoryProvider, then calls the static
 * provide with the stored router module. provide forwards to newModuleRouter and turns a null
 * result into NullPointerException. Code that already holds both dependencies can call provide
 * without an instance.
 */
package app.di2;

import app.util.MonumentApiClient;
import app.volumes.VolumesPresenterImpl;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a VolumesPresenterImpl by delegating to ModuleRouter.newModuleRouter.
 */
public final class VolumesPresenterImplFactory implements Factory<VolumesPresenterImpl> {
    /**
     * The ModuleRouter is fixed at construction and reused for every presenter requested.
     */
    private final ModuleRouter module;
    private final Provider<MonumentApiClient> dispatcherProvider;
    /**
     * Supplies the ViewModelRegistry passed as newModuleRouter's second argument.
     */
    private final Provider<ViewModelRegistry> repositoryProvider;

    public VolumesPresenterImplFactory(ModuleRouter module, Provider<MonumentApiClient> dispatcherProvider, Provider<ViewModelRegistry> repositoryProvider) {
        this.module = module;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static VolumesPresenterImplFactory create(ModuleRouter module, Provider<MonumentApiClient> dispatcherProvider, Provider<ViewModelRegistry> repositoryProvider) {
        return new VolumesPresenterImplFactory(module, dispatcherProvider, repositoryProvider);
    }

    /**
     * The dispatcher comes first and the registry second, matching newModuleRouter.
     */
    public static VolumesPresenterImpl provide(ModuleRouter module, MonumentApiClient dispatcher, ViewModelRegistry repository) {
        return Preconditions.checkNotNullFromProvides(module.newModuleRouter(dispatcher, repository));
    }

    @Override
    public VolumesPresenterImpl get() {
        // Both providers are asked on every call, so no presenter instance is reused by this
        // factory.
        return provide(module, dispatcherProvider.get(), repositoryProvider.get());
    }
}
