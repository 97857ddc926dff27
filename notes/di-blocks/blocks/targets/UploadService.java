//== part background
//== imports
import app.upload.UploadServiceInjector;
import com.elmera.app.upload.UploadService;
//== binds
        bind(UploadService.class, (UploadServiceSubcomponent.UploadServiceSubcomponentBuilder)
                instance -> (UploadServiceSubcomponent) this::injectUploadService);
//== methods
    private void injectUploadService(UploadService instance) {
        UploadServiceInjector.injectUploadManager(instance, uploadManagerProvider.get());
        UploadServiceInjector.injectNotificationManager(instance, uploadNotificationManagerProvider.get());
    }
