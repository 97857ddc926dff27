/*
 * Bridges MssPresenterModule.provideMssPresenter into Dagger's Factory form. The constructor keeps
 * the module and three unresolved providers, and get() resolves them and calls the static
 * proxyProvide. proxyProvide forwards to the module and throws if it gets null back. The module
 * method is marked @Singleton, but this class keeps no instance between calls, and each get()
 * reaches the module again.
 */
package app.di2;

import app.dialog.MssPresenter;
import app.util.FilePaths;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import resources.ResourceLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MssPresenter from MssPresenterModule using the API client, file paths and the resource
 * loader.
 */
public final class MssPresenterFactory implements Factory<MssPresenter> {
    private final MssPresenterModule module;

    private final Provider<MonumentApiClient> apiClientProvider;

    private final Provider<FilePaths> filePathsProvider;

    private final Provider<ResourceLoader> resourceLoaderProvider;

    /**
     * Only stores references; a null provider surfaces as a NullPointerException at the first
     * get(), not here.
     */
    public MssPresenterFactory(MssPresenterModule mssPresenterModule, Provider<MonumentApiClient> apiClientProvider, Provider<FilePaths> filePathsProvider, Provider<ResourceLoader> resourceLoaderProvider) {
        module = mssPresenterModule;
        this.apiClientProvider = apiClientProvider;
        this.filePathsProvider = filePathsProvider;
        this.resourceLoaderProvider = resourceLoaderProvider;
    }

    public static MssPresenterFactory create(MssPresenterModule mssPresenterModule, Provider<MonumentApiClient> apiClientProvider, Provider<FilePaths> filePathsProvider, Provider<ResourceLoader> resourceLoaderProvider) {
        return new MssPresenterFactory(mssPresenterModule, apiClientProvider, filePathsProvider, resourceLoaderProvider);
    }

    /**
     * Static path shared by get(); the three arguments are passed to the module unchanged and in
     * order.
     */
    public static MssPresenter proxyProvide(MssPresenterModule mssPresenterModule, MonumentApiClient monumentApiClient, FilePaths filePaths, ResourceLoader resourceLoader) {
        // A null from provideMssPresenter makes checkNotNullFromProvides throw
        // NullPointerException instead of returning.
        return Preconditions.checkNotNullFromProvides(mssPresenterModule.provideMssPresenter(monumentApiClient, filePaths, resourceLoader));
    }

    @Override // javax.inject.Provider
    public MssPresenter get() {
        // Every get() resolves all three providers and asks the module for a new presenter.
        return proxyProvide(module, apiClientProvider.get(), filePathsProvider.get(), resourceLoaderProvider.get());
    }
}
