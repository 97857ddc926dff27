//== imports
import app.di2.ConnectionMonitorModule;
import app.di2.ConnectionStatusModule;
import app.di2.ProvideConnectionMonitorFactory;
import app.di2.ProvideConnectionStatusViewModelFactory;
import app.di2.ProvideSettingsPresenterFactory;
import app.di2.ProvideSelectCacheLocationViewModelFactory;
import app.di2.SettingsStoreFactory2;
import app.di2.SyncModule2;
import app.dialog.MssPresenter;
import app.settings2.ConnectionStatusViewModel;
import app.settings.binding.SelectCacheLocationViewModel;
import app.volume.ConnectionMonitor;
//== fields
    private final ConnectionStatusModule connectionStatusModule = new ConnectionStatusModule();
    private final ConnectionMonitorModule connectionMonitorModule = new ConnectionMonitorModule();
    private final SyncModule2 syncModule2 = new SyncModule2();
    private final Provider<ConnectionStatusViewModel> connectionStatusViewModelProvider;
    private final Provider<app.settings2.SettingsPresenter> connectionStatusPresenterProvider;
    private final Provider<ConnectionMonitor> connectionMonitorProvider;
    private final Provider<MssPresenter> mssPresenterProvider;
    private final Provider<SelectCacheLocationViewModel> selectCacheLocationViewModelProvider;
//== init
        connectionStatusViewModelProvider = LazyProvider.of(() -> ProvideConnectionStatusViewModelFactory
                .provideConnectionStatusViewModel(connectionStatusModule, viewModelRegistryProvider.get()));
        connectionStatusPresenterProvider = LazyProvider.of(() -> ProvideSettingsPresenterFactory
                .provideSettingsPresenter(connectionStatusModule, monumentApiClientProvider.get(),
                        preferenceStoreProvider.get(), connectionStatusViewModelProvider.get()));
        connectionMonitorProvider = LazyProvider.of(ProvideConnectionMonitorFactory.create(connectionMonitorModule,
                connectionManagerProvider));
        mssPresenterProvider = LazyProvider.of(SettingsStoreFactory2.create(syncModule2, monumentApiClientProvider,
                filePathsProvider, resourceLoaderProvider));
        selectCacheLocationViewModelProvider = LazyProvider.of(() -> ProvideSelectCacheLocationViewModelFactory
                .provideSelectCacheLocationViewModel(migrationViewModelModule, viewModelRegistryProvider.get()));
