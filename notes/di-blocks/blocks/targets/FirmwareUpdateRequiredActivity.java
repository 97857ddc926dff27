//== part setup
//== imports
import app.firmware.FirmwareUpdateRequiredActivityBinding;
import com.elmera.app.ui.setup.firmwareupdate.FirmwareUpdateRequiredActivity;
import app.di2.AdapterFactory;
import app.di2.AdapterModule;
//== binds
        bind(FirmwareUpdateRequiredActivity.class, (FirmwareUpdateRequiredActivitySubcomponent.FirmwareUpdateRequiredActivitySubcomponentBuilder)
                instance -> (FirmwareUpdateRequiredActivitySubcomponent) this::injectFirmwareUpdateRequiredActivity);
//== methods
    private void injectFirmwareUpdateRequiredActivity(FirmwareUpdateRequiredActivity instance) {
        FirmwareUpdateRequiredActivityBinding.bindState(instance, AdapterFactory.provideAdapter(
                new AdapterModule(), monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                connectionManagerProvider.get()));
    }
