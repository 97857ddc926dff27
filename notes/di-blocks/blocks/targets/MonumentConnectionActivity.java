//== part setup
//== imports
import com.elmera.app.ui.setup.monumentconnection.MonumentConnectionActivity;
import com.elmera.app.ui.setup.monumentconnection.MonumentConnectionInjector;
import app.di2.PlaybackModule2;
import app.di2.ProxyProviderFactory;
//== binds
        bind(MonumentConnectionActivity.class, (MonumentConnectionActivitySubcomponent.MonumentConnectionActivitySubcomponentBuilder)
                instance -> (MonumentConnectionActivitySubcomponent) this::injectMonumentConnectionActivity);
//== methods
    private void injectMonumentConnectionActivity(MonumentConnectionActivity instance) {
        MonumentConnectionInjector.injectPresenter(instance, ProxyProviderFactory.proxyProvide(
                new PlaybackModule2(), viewModelRegistryProvider.get(), deviceInfoSetupProvider.get()));
    }
