//== part MISSING
//== imports
import com.elmera.app.ui.setup.wifiselection.WifiSelectionActivity;
import app.di2.ProvideWifiScannerFactory;
import app.di2.ProvideUserComponentFactory;
import app.di2.SessionFactoryModule;
//== binds
        bind(WifiSelectionActivity.class, (WifiSelectionActivitySubcomponent.WifiSelectionActivitySubcomponentBuilder)
                instance -> (WifiSelectionActivitySubcomponent) this::injectWifiSelectionActivity);
//== methods
    private void injectWifiSelectionActivity(WifiSelectionActivity instance) {
        SessionFactoryModule sessionFactoryModule = new SessionFactoryModule();
        instance.presenter = ProvideWifiScannerFactory.provideWifiScanner(sessionFactoryModule,
                wifiSetupProvider.get(), preferenceStoreProvider.get(), viewModelRegistryProvider.get());
        instance.setupViewModel = ProvideUserComponentFactory.provideUserComponent(sessionFactoryModule,
                viewModelRegistryProvider.get());
    }
