package app.di2;

import app.dialog.MssPresenter;
import app.util.FilePaths;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import resources.ResourceLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MssPresenter from SyncModule2 using the API client, file paths and the resource
 * loader.
 */
public final class SettingsStoreFactory2 implements Factory<MssPresenter> {
    private final SyncModule2 module;

    private final Provider<MonumentApiClient> apiClientProvider;

    private final Provider<FilePaths> filePathsProvider;

    private final Provider<ResourceLoader> resourceLoaderProvider;

    public SettingsStoreFactory2(SyncModule2 syncModule2, Provider<MonumentApiClient> provider, Provider<FilePaths> provider2, Provider<ResourceLoader> provider3) {
        module = syncModule2;
        apiClientProvider = provider;
        filePathsProvider = provider2;
        resourceLoaderProvider = provider3;
    }

    public static SettingsStoreFactory2 create(SyncModule2 syncModule2, Provider<MonumentApiClient> provider, Provider<FilePaths> provider2, Provider<ResourceLoader> provider3) {
        return new SettingsStoreFactory2(syncModule2, provider, provider2, provider3);
    }

    /**
     * Static path shared by get(); the three arguments are passed to the module unchanged and in
     * order.
     */
    public static MssPresenter proxyProvide(SyncModule2 syncModule2, MonumentApiClient monumentApiClient, FilePaths filePaths, ResourceLoader resourceLoader) {
        return Preconditions.checkNotNullFromProvides(syncModule2.provideSyncService(monumentApiClient, filePaths, resourceLoader));
    }

    @Override // javax.inject.Provider
    public MssPresenter get() {
        // Every get() resolves all three providers and asks the module for a new presenter.
        return proxyProvide(module, apiClientProvider.get(), filePathsProvider.get(), resourceLoaderProvider.get());
    }
}
