/*
 * Supplies SelectionState on demand by pairing a FolderPickerModule with a Provider of
 * ViewModelRegistry. get() resolves the registry and forwards it with the module to the static
 * provide, which calls provideFolderPickerViewModel and rejects a null result. create and the
 * constructor build the same factory. The static provide also serves callers that already hold a
 * registry.
 */
package app.di2;

import app.movetofolder.SelectionState;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SelectionState by asking the FolderPickerModule to resolve it from the registry.
 */
public final class SelectionStateFactory implements Factory<SelectionState> {
    private final FolderPickerModule module;

    /**
     * Held as a Provider so the registry is obtained per call, not fixed when the factory is
     * built.
     */
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public SelectionStateFactory(FolderPickerModule module, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        this.module = module;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    public static SelectionStateFactory create(FolderPickerModule module, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        return new SelectionStateFactory(module, viewModelRegistryProvider);
    }

    /**
     * The registry is the only input. Whatever provideFolderPickerViewModel returns for it is
     * handed back.
     */
    public static SelectionState provide(FolderPickerModule module, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(module.provideFolderPickerViewModel(viewModelRegistry));
    }


    @Override
    public SelectionState get() {
        // Reads the registry provider on every call rather than caching it in a field.
        return provide(module, viewModelRegistryProvider.get());
    }
}
