//== part network
//== imports
import com.elmera.app.sync.image.ImageDownloadService;
import com.elmera.app.sync.image.ImageDownloadServiceInjector;
//== binds
        bind(ImageDownloadService.class, (ImageDownloadServiceSubcomponent.ImageDownloadServiceSubcomponentBuilder)
                instance -> (ImageDownloadServiceSubcomponent) this::injectImageDownloadService);
//== methods
    private void injectImageDownloadService(ImageDownloadService instance) {
        ImageDownloadServiceInjector.setDeviceSettings(instance, userStatusProvider.get());
        ImageDownloadServiceInjector.setImageSourceFactory(instance, imageDownloaderProvider.get());
        ImageDownloadServiceInjector.setConnectionState(instance, monumentApiClientProvider.get());
        ImageDownloadServiceInjector.setRealmConfigurator(instance, realmCompactManagerProvider.get());
        ImageDownloadServiceInjector.setAppSettings(instance, preferenceStoreProvider.get());
    }
