/*
 * Exposes EmailSubmitModule's CloudConnectViewModel binding as a static call. proxyProvide hands
 * the registry to provideCloudConnectViewModel and turns a null result into NullPointerException.
 * The class keeps no module or provider of its own, which is why get() has nothing to build from.
 */
package app.di2;

import accountsetup.CloudConnectViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built only through proxyProvide, resolved from the registry.
 */
public final class EmailSubmitCloudConnectViewModelFactory implements Factory<CloudConnectViewModel> {
    public static CloudConnectViewModel proxyProvide(EmailSubmitModule emailSubmitModule, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(emailSubmitModule.provideCloudConnectViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public CloudConnectViewModel get() {
        // Always throws; callers must pass the registry themselves.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
