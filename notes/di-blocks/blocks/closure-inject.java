//== imports
import app.inject.AutoUploadTriggerWorkerInjector;
import app.inject.AutoUploadWorkerInjector;
import app.upload.UploadQueueResumeWorkerInjector;
import app.upload.UploadWorkerInjector;
import com.elmera.app.upload.UploadQueueResumeWorker;
import com.elmera.app.upload.UploadWorker;
import com.elmera.app.upload.auto.AutoUploadJobService;
import com.elmera.app.upload.auto.AutoUploadTriggerWorker;
import com.elmera.app.upload.auto.AutoUploadWorker;
//== methods
    // Until AppComponent and its injector interfaces are in the build (they name every worker and tab view), the
    // accessors return the component itself, with the injectors of the workers and the job service that are in.
    public DaggerAppComponent workerInjector() {
        return this;
    }

    public DaggerAppComponent sharedInjector() {
        return this;
    }

    public void injectAutoUploadWorker(AutoUploadWorker worker) {
        AutoUploadWorkerInjector.injectUploadService(worker, autoUploadManagerProvider.get());
        AutoUploadWorkerInjector.injectPreferences(worker, preferenceStoreProvider.get());
    }

    public void injectUploadWorker(UploadWorker worker) {
        UploadWorkerInjector.injectUploadManager(worker, uploadManagerProvider.get());
    }

    public void injectUploadQueueResumeWorker(UploadQueueResumeWorker worker) {
        UploadQueueResumeWorkerInjector.injectContentUploadRepository(worker, contentUploadRepositoryProvider.get());
        UploadQueueResumeWorkerInjector.injectUploadManager(worker, uploadManagerProvider.get());
    }

    public void injectAutoUploadTriggerWorker(AutoUploadTriggerWorker worker) {
        AutoUploadTriggerWorkerInjector.injectLocalStore(worker, autoUploadFolderRepositoryProvider.get());
        AutoUploadTriggerWorkerInjector.injectUploadService(worker, autoUploadManagerProvider.get());
        AutoUploadTriggerWorkerInjector.injectPreferences(worker, preferenceStoreProvider.get());
    }

    public void injectAutoUploadJob(AutoUploadJobService jobService) {
        app.inject.AutoUploadJobServiceInjector.injectUploadRepository(jobService, uploadManagerProvider.get());
    }
