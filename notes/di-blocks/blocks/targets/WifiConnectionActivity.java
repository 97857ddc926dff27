//== part setup
//== imports
import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity;
import app.di2.PresenterFactory;
import app.di2.PresenterModule;
//== binds
        bind(WifiConnectionActivity.class, (WifiConnectionActivityInjector.Builder)
                instance -> (WifiConnectionActivityInjector) this::injectWifiConnectionActivity);
//== methods
    private void injectWifiConnectionActivity(WifiConnectionActivity instance) {
        com.elmera.app.ui.setup.wificonnection.WifiConnectionActivityInjector.injectConnectionPresenter(instance, PresenterFactory.providePresenter(
                new PresenterModule(), preferenceStoreProvider.get(), monumentApiClientProvider.get(),
                wifiSetupProvider.get(), clientSetupProvider.get(), viewModelRegistryProvider.get()));
    }
