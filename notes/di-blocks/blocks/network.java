//== imports
import app.di2.AlbumStoreFactory;
import app.di2.ClientProvider;
import app.di2.CoreFactory;
import app.di2.CoreModule;
import app.di2.ContextStoreFactory;
import app.di2.CredentialProvider;
import app.di2.MediaCacheFactory;
import app.di2.PipelineFactory;
import app.di2.ProfileServiceFactory;
import app.di2.ReaderFactory;
import app.di2.SearchServiceFactory;
import app.di2.SessionCacheFactory;
import app.di2.SyncStateProvider;
import app.di2.ThumbnailProvider;
import app.di2.WriterFactory;
import app.deviceversion.DeviceVersionFetcher;
import app.di.ble.BleManagerFactory;
import app.di.ble.ImageDownloadServiceBinder;
import app.image.ImageDownloaderProvider;
import app.network.MonumentApiService;
import app.network.ThumbnailLoader;
import app.network.ThumbnailWriter;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.network.headers.CloudApiHeadersProvider;
import app.network.headers.CloudApiInterceptor;
import app.util.MonumentApiClient;
import app.util.WifiServiceDiscovery;
import connection.ArchiveStore;
import connection.ConnectionManagerProvider;
import connection.MonumentConnectionManager;
import encoding.Encoder;
//== fields
    private final CoreModule coreModule = new CoreModule();
    private final Provider<ClientApiHeadersProvider> clientApiHeadersProvider;
    private final Provider<ClientApiInterceptor> clientApiInterceptorProvider;
    private final Provider<CloudApiHeadersProvider> cloudApiHeadersProvider;
    private final Provider<CloudApiInterceptor> cloudApiInterceptorProvider;
    private final Provider<MonumentApiService> monumentApiServiceProvider;
    private final Provider<ThumbnailLoader> thumbnailLoaderProvider;
    private final Provider<ThumbnailWriter> thumbnailWriterProvider;
    private final Provider<WifiServiceDiscovery> wifiServiceDiscoveryProvider;
    private final Provider<MonumentApiClient> monumentApiClientProvider;
    private final Provider<Encoder> encoderProvider;
    private final Provider<ArchiveStore> archiveStoreProvider;
    private final Provider<DeviceVersionFetcher> deviceVersionFetcherProvider;
    private final Provider<MonumentConnectionManager> monumentConnectionManagerProvider;
    private final Provider<ConnectionManagerProvider> connectionManagerProvider;
    private final Provider<ImageDownloaderProvider> imageDownloaderProvider;
    private final Provider<ImageDownloadServiceBinder> imageDownloadServiceBinderProvider;
//== init
        clientApiHeadersProvider = MediaCacheFactory.create(coreModule, preferenceStoreProvider, contextProvider);
        clientApiInterceptorProvider = ClientProvider.create(coreModule, clientApiHeadersProvider);
        cloudApiHeadersProvider = CredentialProvider.create(coreModule, preferenceStoreProvider);
        cloudApiInterceptorProvider = SyncStateProvider.create(coreModule, cloudApiHeadersProvider);
        monumentApiServiceProvider = ThumbnailProvider.create(coreModule, cloudApiInterceptorProvider);
        thumbnailLoaderProvider = ReaderFactory.create(coreModule, clientApiInterceptorProvider, userStatusProvider);
        thumbnailWriterProvider = WriterFactory.create(coreModule, cloudApiInterceptorProvider, userStatusProvider);
        wifiServiceDiscoveryProvider = ContextStoreFactory.create(coreModule, contextProvider);
        monumentApiClientProvider = CoreFactory.create(coreModule, thumbnailLoaderProvider,
                thumbnailWriterProvider, monumentApiServiceProvider, wifiServiceDiscoveryProvider,
                preferenceStoreProvider);
        encoderProvider = () -> new Encoder(contextProvider.get(), monumentApiClientProvider.get());
        // The connection managers, the swappable holder over them and the downloaders' holder are one
        // per app: AccountConnector.connectAccount switches the shared holders to the cloud after sign-in,
        // and the sync service, connection monitor and screens must all see that switch.
        archiveStoreProvider = LazyProvider.of(SessionCacheFactory.create(coreModule, monumentApiClientProvider,
                preferenceStoreProvider, contextProvider, encoderProvider));
        deviceVersionFetcherProvider = ProfileServiceFactory.create(coreModule, clientApiInterceptorProvider,
                userStatusProvider);
        monumentConnectionManagerProvider = LazyProvider.of(PipelineFactory.create(coreModule,
                monumentApiClientProvider, preferenceStoreProvider, deviceVersionFetcherProvider,
                executorSupplierProvider, encoderProvider, userStatusProvider));
        connectionManagerProvider = LazyProvider.of(SearchServiceFactory.create(coreModule, archiveStoreProvider,
                monumentConnectionManagerProvider, userStatusProvider));
        imageDownloaderProvider = LazyProvider.of(AlbumStoreFactory.create(coreModule, userStatusProvider,
                monumentApiClientProvider, preferenceStoreProvider));
        imageDownloadServiceBinderProvider = BleManagerFactory.create(contextProvider);
