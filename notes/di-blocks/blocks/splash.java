//== imports
import app.di2.ImporterFactory;
import app.di2.RouteModule;
import com.elmera.app.ui.splash.SplashActivity;
import com.elmera.app.ui.splash.SplashInjector;
//== fields
    private final RouteModule routeModule = new RouteModule();
//== binds
        bind(SplashActivity.class, (SplashActivitySubcomponent.SplashActivitySubcomponentBuilder)
                activity -> (SplashActivitySubcomponent) this::injectSplashActivity);
//== methods
    private void injectSplashActivity(SplashActivity instance) {
        SplashInjector.setPresenter(instance, ImporterFactory.provide(routeModule,
                preferenceStoreProvider.get(), realmCompactManagerProvider.get(),
                executorSupplierProvider.get()));
        SplashInjector.setSettings(instance, preferenceStoreProvider.get());
    }
