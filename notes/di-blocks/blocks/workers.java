//== imports
import app.di2.FreeSpaceModule;
import app.di2.ProvideMigrateThumbnailViewModelFactory;
import app.settings.binding.MigrateThumbnailWorkerBinding;
import app.di2.ProvideFreeSpaceViewModelFactory;
import app.inject.AutoUploadTriggerWorkerInjector;
import app.inject.AutoUploadWorkerInjector;
import com.elmera.app.notifications.local.NotificationWorker;
import app.notifications.NotificationWorkerInjector;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineWorker;
import com.elmera.app.ui.main.settings.freespace.DeleteFilesWorker;
import com.elmera.app.ui.main.settings.freespace.DeleteFilesWorkerMembersInjector;
import com.elmera.app.ui.main.settings.freespace.ScanFilesWorker;
import com.elmera.app.ui.main.settings.freespace.ScanFilesWorkerMembersInjector;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailWorker;
import com.elmera.app.ui.share.ContentShareWorker;
import com.elmera.app.upload.UploadQueueResumeWorker;
import app.upload.UploadQueueResumeWorkerInjector;
import com.elmera.app.upload.UploadWorker;
import app.upload.UploadWorkerInjector;
import com.elmera.app.upload.auto.AutoUploadTriggerWorker;
import com.elmera.app.upload.auto.AutoUploadWorker;
import com.elmera.app.upload.editqueue.UploadEditWorker;
//== implements
    WorkerInjector,
//== fields
    private final FreeSpaceModule freeSpaceModule = new FreeSpaceModule();
//== methods
    @Override
    public void injectTimeMachineWorker(TimeMachineWorker worker) {
        worker.sharedPrefsHelper = preferenceStoreProvider.get();
    }

    @Override
    public void injectContentShareWorker(ContentShareWorker worker) {
        worker.networkHelper = monumentApiClientProvider.get();
    }

    @Override
    public void injectAutoUploadWorker(AutoUploadWorker worker) {
        AutoUploadWorkerInjector.injectUploadService(worker, autoUploadManagerProvider.get());
        AutoUploadWorkerInjector.injectPreferences(worker, preferenceStoreProvider.get());
    }

    @Override
    public void injectNotificationWorker(NotificationWorker worker) {
        NotificationWorkerInjector.injectNotificationFactory(worker, notificationFactoryProvider.get());
        NotificationWorkerInjector.injectPreferenceStore(worker, preferenceStoreProvider.get());
        NotificationWorkerInjector.injectMediaStoreRepository(worker, mediaStoreRepositoryProvider.get());
    }

    @Override
    public void injectUploadWorker(UploadWorker worker) {
        UploadWorkerInjector.injectUploadManager(worker, uploadManagerProvider.get());
    }

    @Override
    public void injectUploadQueueResumeWorker(UploadQueueResumeWorker worker) {
        UploadQueueResumeWorkerInjector.injectContentUploadRepository(worker, contentUploadRepositoryProvider.get());
        UploadQueueResumeWorkerInjector.injectUploadManager(worker, uploadManagerProvider.get());
    }

    @Override
    public void injectDeleteFilesWorker(DeleteFilesWorker worker) {
        DeleteFilesWorkerMembersInjector.injectMediaRepository(worker, mediaStoreRepositoryProvider.get());
        DeleteFilesWorkerMembersInjector.injectProgressReporter(worker, freeUpSpaceNotificationProvider.get());
        DeleteFilesWorkerMembersInjector.injectFilesState(worker, ProvideFreeSpaceViewModelFactory
                .provideFreeSpaceViewModel(freeSpaceModule, viewModelRegistryProvider.get()));
    }

    @Override
    public void injectUploadEditWorker(UploadEditWorker worker) {
        worker.apiClient = monumentApiClientProvider.get();
        worker.filePaths = filePathsProvider.get();
    }

    @Override
    public void injectMigrateThumbnailWorker(MigrateThumbnailWorker worker) {
        MigrateThumbnailWorkerBinding.bindSettings(worker, imageDownloadServiceBinderProvider.get());
        MigrateThumbnailWorkerBinding.bindCacheDir(worker, cacheLocationNotificationProvider.get());
        MigrateThumbnailWorkerBinding.bindFileStore(worker, settingsViewModelProvider.get());
        MigrateThumbnailWorkerBinding.bindDatabase(worker, preferenceStoreProvider.get());
        MigrateThumbnailWorkerBinding.bindViewModel(worker, ProvideMigrateThumbnailViewModelFactory
                .provideMigrateThumbnailViewModel(migrationViewModelModule, viewModelRegistryProvider.get()));
    }

    @Override
    public void injectScanFilesWorker(ScanFilesWorker worker) {
        ScanFilesWorkerMembersInjector.injectMediaRepository(worker, mediaStoreRepositoryProvider.get());
        ScanFilesWorkerMembersInjector.injectFilesState(worker, ProvideFreeSpaceViewModelFactory
                .provideFreeSpaceViewModel(freeSpaceModule, viewModelRegistryProvider.get()));
    }

    @Override
    public void injectAutoUploadTriggerWorker(AutoUploadTriggerWorker worker) {
        AutoUploadTriggerWorkerInjector.injectLocalStore(worker, autoUploadFolderRepositoryProvider.get());
        AutoUploadTriggerWorkerInjector.injectUploadService(worker, autoUploadManagerProvider.get());
        AutoUploadTriggerWorkerInjector.injectPreferences(worker, preferenceStoreProvider.get());
    }
