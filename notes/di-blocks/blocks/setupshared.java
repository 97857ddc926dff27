//== imports
import app.di2.BluetoothModule;
import app.di2.CloudConnectModule2;
import app.di2.CloudConnectViewModelModule;
import app.di2.CursorFactory;
import app.di2.DatabaseFactory;
import app.di2.FileStorageFactory;
import app.di2.ListenerFactory;
import app.di2.PagerFactory;
import app.di2.ProxyStoreFactory;
import app.di2.RouterFactory;
import app.di2.ServiceFactory2;
import app.di2.StorageFactory;
import app.di2.SyncProxyFactory;
import app.di2.CacheFactory2;
import app.di.scoped.LazyProvider;
import accountsetup.CloudConnectViewModel;
import accountsetup.EmailSubmitPresenter;
import app.devicereset.DeviceResetPresenter;
import app.factoryreset.BleConnection;
import app.factoryreset.ClientSetup;
import app.factoryreset.DeviceInfoSetup;
import app.factoryreset.FactoryResetManager;
import app.factoryreset.FactoryResetManagerFactory;
import app.factoryreset.WifiSetup;
import app.factoryreset2.DeviceSetupPresenter;
import app.factoryreset2.DeviceSetupViewModel;
import deviceinfo.DeviceInfoProvider;
import storage.FileStorage;
//== fields
    private final BluetoothModule bluetoothModule = new BluetoothModule();
    private final CloudConnectModule2 cloudConnectModule2 = new CloudConnectModule2();
    private final CloudConnectViewModelModule cloudConnectViewModelModule = new CloudConnectViewModelModule();
    private final Provider<FileStorage> fileStorageProvider;
    private final Provider<BleConnection> bleConnectionProvider;
    private final Provider<DeviceInfoSetup> deviceInfoSetupProvider;
    private final Provider<ClientSetup> clientSetupProvider;
    private final Provider<WifiSetup> wifiSetupProvider;
    private final Provider<FactoryResetManager> factoryResetManagerProvider;
    private final Provider<DeviceSetupViewModel> deviceSetupViewModelProvider;
    private final Provider<DeviceSetupPresenter> deviceSetupPresenterProvider;
    private final Provider<DeviceResetPresenter> deviceResetPresenterProvider;
    private final Provider<CloudConnectViewModel> cloudConnectViewModelProvider;
    private final Provider<EmailSubmitPresenter> emailSubmitPresenterProvider;
    private final Provider<DeviceInfoProvider> deviceInfoProvider;
//== init
        // One per app: the Bluetooth connection to the device, which the setup screens use one after
        // the other (connect, Wi-Fi list, credentials, client id, reset). (fileStorageProvider: block sync.)
        bleConnectionProvider = LazyProvider.of(StorageFactory.create(appModule, contextProvider));
        deviceInfoSetupProvider = DatabaseFactory.create(appModule, bleConnectionProvider, preferenceStoreProvider);
        clientSetupProvider = CursorFactory.create(appModule, bleConnectionProvider, preferenceStoreProvider);
        wifiSetupProvider = RouterFactory.create(appModule, bleConnectionProvider);
        factoryResetManagerProvider = FactoryResetManagerFactory.create(bleConnectionProvider);
        deviceSetupViewModelProvider = LazyProvider.of(
                ListenerFactory.create(bluetoothModule, viewModelRegistryProvider));
        deviceSetupPresenterProvider = LazyProvider.of(PagerFactory.create(bluetoothModule,
                monumentApiClientProvider, viewModelRegistryProvider, preferenceStoreProvider,
                bleConnectionProvider));
        deviceResetPresenterProvider = LazyProvider.of(ServiceFactory2.create(bluetoothModule,
                monumentApiClientProvider, viewModelRegistryProvider, preferenceStoreProvider,
                factoryResetManagerProvider));
        cloudConnectViewModelProvider = LazyProvider.of(() -> ProxyStoreFactory.proxyProvide(
                cloudConnectModule2, viewModelRegistryProvider.get()));
        emailSubmitPresenterProvider = LazyProvider.of(() -> SyncProxyFactory.proxyProvide(
                cloudConnectModule2, monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                viewModelRegistryProvider.get(), resourceStringsProvider.get()));
        deviceInfoProvider = LazyProvider.of(() -> CacheFactory2.provideCache(cloudConnectViewModelModule));
