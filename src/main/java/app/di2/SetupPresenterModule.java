/*
 * Builds the setup presenter from a SetupViewModel looked up in a ViewModelRegistry and a
 * DeviceInfoSetup. SetupPresenterImplFactory.proxyProvide calls this, and whatever the registry
 * returns goes straight into the constructor.
 */
package app.di2;

import app.factoryreset.DeviceInfoSetup;
import setup.SetupViewModel;
import app.setup2.SetupPresenterImpl;
import viewmodel.ViewModelRegistry;

public class SetupPresenterModule {

    /**
     * The SetupViewModel is resolved from the registry on each call; only the DeviceInfoSetup is
     * injected directly.
     */
    public SetupPresenterImpl createSetupPresenter(ViewModelRegistry viewModelRegistry, DeviceInfoSetup deviceInfoSetup) {
        return new SetupPresenterImpl(viewModelRegistry.get(SetupViewModel.class), deviceInfoSetup);
    }
}
