//== part MISSING
//== imports
import app.share2.DownloadServiceInjector;
import com.elmera.app.download.DownloadService;
//== binds
        bind(DownloadService.class, (DownloadServiceSubcomponent.DownloadServiceSubcomponentBuilder)
                instance -> (DownloadServiceSubcomponent) this::injectDownloadService);
//== methods
    private void injectDownloadService(DownloadService instance) {
        DownloadServiceInjector.injectStore(instance, monumentApiClientProvider.get());
        DownloadServiceInjector.injectListener(instance, fileDownloadNotifierProvider.get());
    }
