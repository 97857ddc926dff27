/*
 * Makes ReaderModule.resolveEmptyViewModel usable as a static binding. The caller supplies the
 * module and the ViewModelRegistry, and a null result becomes NullPointerException instead of
 * reaching whoever asked for the EmptyViewModel.
 */
package app.di2;

import app.cameras.EmptyViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * No stored providers; the value is only available through the static proxyProvide.
 */
public final class EmptyViewModelFactory implements Factory<EmptyViewModel> {
    public static EmptyViewModel proxyProvide(ReaderModule readerModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(readerModule.resolveEmptyViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public EmptyViewModel get() {
        // Always throws, so get() cannot be used on this factory.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
