/*
 * Creates SetupPresenterImpl by handing a registry and a DeviceInfoSetup to
 * SetupPresenterModule.createSetupPresenter and checking the result for null.
 */
package app.di2;

import app.factoryreset.DeviceInfoSetup;
import app.setup2.SetupPresenterImpl;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory has no providers of its own, so only the static proxyProvide can produce a value.
 */
public final class SetupPresenterImplFactory implements Factory<SetupPresenterImpl> {
    /**
     * The registry is passed before the DeviceInfoSetup, matching createSetupPresenter. Because
     * createSetupPresenter always constructs a new instance, each call yields a fresh presenter.
     */
    public static SetupPresenterImpl proxyProvide(SetupPresenterModule setupPresenterModule, ViewModelRegistry viewModelRegistry, DeviceInfoSetup deviceInfoSetup) {
        return Preconditions.checkNotNullFromProvides(setupPresenterModule.createSetupPresenter(viewModelRegistry, deviceInfoSetup));
    }

    @Override // javax.inject.Provider
    public SetupPresenterImpl get() {
        // Always throws; callers must use proxyProvide with explicit arguments instead.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
