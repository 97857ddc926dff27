//== imports
import app.di2.UploadDatabaseModule;
import app.di2.UploadDatabaseFactory;
import app.di2.UploadDaoFactory;
import app.di2.UploadSessionFactory;
import app.di2.UploadDatabaseProvider;
import app.di2.UploadTaskProvider;
import app.di2.TagStoreFactory;
import app.upload.UploadManager;
import app.upload.UploadManager_Factory;
import app.upload.data.AutoUploadFolderDao;
import app.upload.data.AutoUploadFolderRepository;
import app.upload.data.ContentUploadDao;
import app.upload.data.ContentUploadRepository;
import app.upload2.UploadStatusViewModel;
import com.elmera.app.upload.db.UploadDatabase;
import com.elmera.app.upload.auto.AutoUploadManager;
import com.elmera.app.upload.auto.AutoUploadManagerFactory;
import app.di.scoped.LazyProvider;
import app.di2.AutoUploadModule2;
import app.di2.GalleryFactory;
import app.upload2.AutoUploadPresenter;
//== fields
    private final UploadDatabaseModule uploadDatabaseModule = new UploadDatabaseModule();
    private final Provider<UploadDatabase> uploadDatabaseProvider;
    private final Provider<ContentUploadDao> contentUploadDaoProvider;
    private final Provider<ContentUploadRepository> contentUploadRepositoryProvider;
    private final Provider<AutoUploadFolderDao> autoUploadFolderDaoProvider;
    private final Provider<AutoUploadFolderRepository> autoUploadFolderRepositoryProvider;
    private final Provider<UploadStatusViewModel> uploadStatusViewModelProvider;
    private final Provider<UploadManager> uploadManagerProvider;
    private final Provider<AutoUploadManager> autoUploadManagerProvider;
    private final AutoUploadModule2 autoUploadModule2 = new AutoUploadModule2();
    private final Provider<AutoUploadPresenter> autoUploadPresenterProvider;
//== init
        // One database object: Room tells the observers of a table about writes made through the same object only.
        uploadDatabaseProvider = LazyProvider.of(UploadDatabaseFactory.create(uploadDatabaseModule, contextProvider));
        contentUploadDaoProvider = UploadDaoFactory.create(uploadDatabaseModule, uploadDatabaseProvider);
        contentUploadRepositoryProvider = UploadSessionFactory.create(uploadDatabaseModule, contentUploadDaoProvider);
        autoUploadFolderDaoProvider = UploadDatabaseProvider.create(uploadDatabaseModule, uploadDatabaseProvider);
        autoUploadFolderRepositoryProvider = UploadTaskProvider.create(uploadDatabaseModule, autoUploadFolderDaoProvider);
        uploadStatusViewModelProvider = TagStoreFactory.create(uploadDatabaseModule, viewModelRegistryProvider);
        // One manager: the upload service runs it, and the screens and the notification's actions stop and watch that run.
        uploadManagerProvider = LazyProvider.of(UploadManager_Factory.create(contextProvider,
                preferenceStoreProvider, monumentApiClientProvider, connectionManagerProvider,
                contentUploadRepositoryProvider, uploadStatusViewModelProvider, userStatusProvider));
        autoUploadManagerProvider = AutoUploadManagerFactory.create(mediaStoreRepositoryProvider,
                realmQueriesProvider, contentUploadRepositoryProvider, autoUploadFolderRepositoryProvider);
        autoUploadPresenterProvider = LazyProvider.of(() -> GalleryFactory.provide(autoUploadModule2,
                preferenceStoreProvider.get(), mediaStoreRepositoryProvider.get(),
                contentUploadRepositoryProvider.get(), autoUploadFolderRepositoryProvider.get(),
                uploadManagerProvider.get(), executorSupplierProvider.get(),
                imageDownloadServiceBinderProvider.get()));
