//== part background
//== imports
import com.elmera.app.upload.auto.AutoUploadService;
import com.elmera.app.upload.auto.AutoUploadServiceMembersInjector;
//== binds
        bind(AutoUploadService.class, (AutoUploadServiceSubcomponent.AutoUploadServiceSubcomponentBuilder)
                instance -> (AutoUploadServiceSubcomponent) this::injectAutoUploadService);
//== methods
    private void injectAutoUploadService(AutoUploadService instance) {
        AutoUploadServiceMembersInjector.injectAutoUploadManager(instance, autoUploadManagerProvider.get());
        AutoUploadServiceMembersInjector.injectStorageVolume(instance, userStatusProvider.get());
        AutoUploadServiceMembersInjector.injectPreferences(instance, preferenceStoreProvider.get());
        AutoUploadServiceMembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    }
