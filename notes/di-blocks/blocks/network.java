//== imports
import app.di.scoped.LazyProvider;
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
        // The network stack is one per app: the connection manager (and the setup/sign-in presenters) set the
        // device's address on the API client's address store (ThumbnailLoader.setAddress), and every screen,
        // service and worker calls the device through that same client - a second client would have no address
        // ("The device address is not known"). Headers/interceptors carry the credentials of the session.
        clientApiHeadersProvider = LazyProvider.of(MediaCacheFactory.create(coreModule, preferenceStoreProvider,
                contextProvider));
        clientApiInterceptorProvider = LazyProvider.of(ClientProvider.create(coreModule, clientApiHeadersProvider));
        cloudApiHeadersProvider = LazyProvider.of(CredentialProvider.create(coreModule, preferenceStoreProvider));
        cloudApiInterceptorProvider = LazyProvider.of(SyncStateProvider.create(coreModule, cloudApiHeadersProvider));
        monumentApiServiceProvider = LazyProvider.of(ThumbnailProvider.create(coreModule, cloudApiInterceptorProvider));
        thumbnailLoaderProvider = LazyProvider.of(ReaderFactory.create(coreModule, clientApiInterceptorProvider,
                userStatusProvider));
        thumbnailWriterProvider = LazyProvider.of(WriterFactory.create(coreModule, cloudApiInterceptorProvider,
                userStatusProvider));
        wifiServiceDiscoveryProvider = LazyProvider.of(ContextStoreFactory.create(coreModule, contextProvider));
        monumentApiClientProvider = LazyProvider.of(CoreFactory.create(coreModule, thumbnailLoaderProvider,
                thumbnailWriterProvider, monumentApiServiceProvider, wifiServiceDiscoveryProvider,
                preferenceStoreProvider));
        // The image cache the connection managers clear on an address change (one Glide cache per app).
        encoderProvider = LazyProvider.of(() -> new Encoder(contextProvider.get(), monumentApiClientProvider.get()));
        // The connection managers, the swappable holder over them and the downloaders' holder are one
        // per app: AccountConnector.connectAccount switches the shared holders to the cloud after sign-in,
        // and the sync service, connection monitor and screens must all see that switch.
        archiveStoreProvider = LazyProvider.of(SessionCacheFactory.create(coreModule, monumentApiClientProvider,
                preferenceStoreProvider, contextProvider, encoderProvider));
        deviceVersionFetcherProvider = LazyProvider.of(ProfileServiceFactory.create(coreModule,
                clientApiInterceptorProvider, userStatusProvider));
        monumentConnectionManagerProvider = LazyProvider.of(PipelineFactory.create(coreModule,
                monumentApiClientProvider, preferenceStoreProvider, deviceVersionFetcherProvider,
                executorSupplierProvider, encoderProvider, userStatusProvider));
        connectionManagerProvider = LazyProvider.of(SearchServiceFactory.create(coreModule, archiveStoreProvider,
                monumentConnectionManagerProvider, userStatusProvider));
        imageDownloaderProvider = LazyProvider.of(AlbumStoreFactory.create(coreModule, userStatusProvider,
                monumentApiClientProvider, preferenceStoreProvider));
        // One binding to the image download service per app: the sync adapter binds it, the cache-migration
        // presenter asks isRunning() of it.
        imageDownloadServiceBinderProvider = LazyProvider.of(BleManagerFactory.create(contextProvider));
