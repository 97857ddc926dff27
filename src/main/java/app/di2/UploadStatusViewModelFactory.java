/*
 * Bridges UploadDatabaseModule.provideUploadStatusViewModel to Dagger. The instance keeps the
 * module and a registry provider. get() resolves a ViewModelRegistry and hands both to the static
 * proxyProvide, which asks the module for the view model and throws NullPointerException if it
 * gets null. Code that already holds a registry can call proxyProvide without building a factory.
 */
package app.di2;

import app.upload2.UploadStatusViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the UploadStatusViewModel, which UploadDatabaseModule resolves from the registry.
 */
public final class UploadStatusViewModelFactory implements Factory<UploadStatusViewModel> {
    private final UploadDatabaseModule module;

    /**
     * Resolved only in get(), not at construction.
     */
    private final Provider<ViewModelRegistry> registryProvider;

    public UploadStatusViewModelFactory(UploadDatabaseModule uploadDatabaseModule, Provider<ViewModelRegistry> provider) {
        module = uploadDatabaseModule;
        registryProvider = provider;
    }

    public static UploadStatusViewModelFactory create(UploadDatabaseModule uploadDatabaseModule, Provider<ViewModelRegistry> provider) {
        return new UploadStatusViewModelFactory(uploadDatabaseModule, provider);
    }

    /**
     * Static path shared by get(); the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static UploadStatusViewModel proxyProvide(UploadDatabaseModule uploadDatabaseModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(uploadDatabaseModule.provideUploadStatusViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public UploadStatusViewModel get() {
        return proxyProvide(module, registryProvider.get());
    }
}
