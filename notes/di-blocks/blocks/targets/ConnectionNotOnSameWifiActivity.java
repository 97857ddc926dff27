//== part setup
//== imports
import com.elmera.app.ui.setup.firmwareupdate.updatefailed.ConnectionNotOnSameWifiActivity;
import firmware.ConnectionNotOnSameWifiInjector;
import app.di2.ConfigLookupModule;
import app.di2.ConfigProviderFactory;
//== binds
        bind(ConnectionNotOnSameWifiActivity.class, (ConnectionNotOnSameWifiActivitySubcomponent.ConnectionNotOnSameWifiActivitySubcomponentBuilder)
                instance -> (ConnectionNotOnSameWifiActivitySubcomponent) this::injectConnectionNotOnSameWifiActivity);
//== methods
    private void injectConnectionNotOnSameWifiActivity(ConnectionNotOnSameWifiActivity instance) {
        ConnectionNotOnSameWifiInjector.inject(instance, ConfigProviderFactory.provideConfig(
                new ConfigLookupModule(), viewModelRegistryProvider.get()));
    }
