package app.di2;

import app.upload2.UploadStatusViewModel;
import lk.Provider;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * Supplies the UploadStatusViewModel, which UploadDatabaseModule resolves from the registry.
 */
public final class TagStoreFactory implements Factory<UploadStatusViewModel> {
    private final UploadDatabaseModule module;

    private final Provider<ViewModelRegistry> registryProvider;

    public TagStoreFactory(UploadDatabaseModule uploadDatabaseModule, Provider<ViewModelRegistry> provider) {
        module = uploadDatabaseModule;
        registryProvider = provider;
    }

    public static TagStoreFactory create(UploadDatabaseModule uploadDatabaseModule, Provider<ViewModelRegistry> provider) {
        return new TagStoreFactory(uploadDatabaseModule, provider);
    }

    /**
     * Static path shared by get(); the result passes through Preconditions.e.
     */
    public static UploadStatusViewModel proxyProvide(UploadDatabaseModule uploadDatabaseModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.e(uploadDatabaseModule.provideUploadStatusViewModel(viewModelRegistry));
    }

    @Override // lk.Provider
    public UploadStatusViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
