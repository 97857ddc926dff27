package app.di2;

import emptystate.EmptyViewModel;
import viewmodel.ViewModelRegistry;
import yi.Factory;
import yi.Preconditions;

/**
 * No stored providers; the value is only available through the static proxyProvide.
 */
public final class ApiClientFactory implements Factory<EmptyViewModel> {
    public static EmptyViewModel proxyProvide(ReaderModule readerModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.e(readerModule.resolveReader(viewModelRegistry));
    }

    @Override // lk.Provider
    public EmptyViewModel get() {
        // Always throws, so get() cannot be used on this factory.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
