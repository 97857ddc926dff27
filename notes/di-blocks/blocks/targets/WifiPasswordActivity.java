//== part MISSING
//== imports
import com.elmera.app.ui.setup.wifipassword.WifiPasswordActivity;
import app.di2.ProvideUserComponentFactory;
import app.di2.SessionFactoryModule;
//== binds
        bind(WifiPasswordActivity.class, (WifiPasswordActivityInjector.Builder)
                instance -> (WifiPasswordActivityInjector) this::injectWifiPasswordActivity);
//== methods
    private void injectWifiPasswordActivity(WifiPasswordActivity instance) {
        instance.setupViewModel = ProvideUserComponentFactory.provideUserComponent(new SessionFactoryModule(),
                viewModelRegistryProvider.get());
    }
