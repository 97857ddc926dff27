package app.di2;

import accountsetup.CloudConnectViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built only through proxyProvide, resolved from the registry.
 */
public final class ProxyStoreFactory implements Factory<CloudConnectViewModel> {
    public static CloudConnectViewModel proxyProvide(CloudConnectModule2 cloudConnectModule2, ViewModelRegistry viewModelRegistry) {
        return Preconditions.checkNotNullFromProvides(cloudConnectModule2.provideCloudConnectViewModel(viewModelRegistry));
    }

    @Override // javax.inject.Provider
    public CloudConnectViewModel get() {
        // Always throws; callers must pass the registry themselves.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
