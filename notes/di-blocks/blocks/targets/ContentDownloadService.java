//== part viewer
//== imports
import com.elmera.app.download.ContentDownloadService;
import com.elmera.app.download.ContentDownloadServiceInjector;
//== binds
        bind(ContentDownloadService.class, (ContentDownloadServiceSubcomponent.ContentDownloadServiceSubcomponentBuilder)
                instance -> (ContentDownloadServiceSubcomponent) this::injectContentDownloadService);
//== methods
    private void injectContentDownloadService(ContentDownloadService instance) {
        ContentDownloadServiceInjector.setDownloadClients(instance, imageDownloaderProvider.get());
        ContentDownloadServiceInjector.setAppForegroundState(instance, syncLifecycleManagerProvider.get());
        ContentDownloadServiceInjector.setTracker(instance, monumentApiClientProvider.get());
        ContentDownloadServiceInjector.setNotifications(instance, downloadNotifierProvider.get());
    }
