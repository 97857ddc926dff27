//== part viewer
//== imports
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.MainActivityInjector;
import app.di2.MainPresenterFactory;
import app.di2.MainScreenModule;
import app.di2.ProvideMainPresenterFactory;
import app.notifications.NotificationScheduler;
//== binds
        bind(MainActivity.class, (MainActivitySubcomponent.MainActivitySubcomponentBuilder)
                instance -> (MainActivitySubcomponent) this::injectMainActivity);
//== methods
    private void injectMainActivity(MainActivity instance) {
        MainScreenModule mainScreenModule = new MainScreenModule();
        MainActivityInjector.injectLifeCycleHandler(instance, lifeCycleHandler());
        MainActivityInjector.injectPhotoSync(instance, dataRefresherProvider.get());
        MainActivityInjector.injectFeatureToggles(instance, notificationFactoryProvider.get());
        MainActivityInjector.injectPresenter(instance, ProvideMainPresenterFactory.provideMainPresenter(
                mainScreenModule, preferenceStoreProvider.get(), contentProcessorProvider.get(),
                monumentApiClientProvider.get(), userStatusProvider.get()));
        MainActivityInjector.injectTabState(instance, MainPresenterFactory.proxyProvideMainPresenter(
                mainScreenModule, viewModelRegistryProvider.get()));
        MainActivityInjector.injectSettings(instance, preferenceStoreProvider.get());
        MainActivityInjector.injectAccountState(instance, userStatusProvider.get());
        MainActivityInjector.injectImageDownloader(instance, new NotificationScheduler(preferenceStoreProvider.get()));
        MainActivityInjector.injectSyncManager(instance, syncSchedulerProvider.get());
        MainActivityInjector.injectSlideshow(instance, slideshowViewModelProvider.get());
    }
