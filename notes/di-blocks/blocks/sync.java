//== imports
import app.di2.LocationModule;
import app.di2.ProvideLocationDatabaseFactory;
import app.di2.ProvideSyncServiceFactory;
import app.di2.SyncModule;
import app.factory.AlbumContentMigrationProvider;
import app.factory.AutoUploadFolderMigrationProvider;
import app.factory.CameraUsersMigrationProvider;
import app.factory.ClearUploadingContentMigrationProvider;
import app.factory.CollectionStateFactory;
import app.factory.ContentFieldResetMigrationProvider;
import app.factory.DiskCacheCleanupMigrationProvider;
import app.factory.EditorComponent;
import app.factory.EditorComponentProvider;
import app.factory.FaceContentMigrationProvider;
import app.factory.FavoritesMigrationProvider;
import app.factory.LocationDatabaseMigrationProvider;
import app.factory.MediaIdMigrationProvider;
import app.factory.OptionsFactory;
import app.factory.PersonSyncMigrationProvider;
import app.factory.PreferencesMigration2Provider;
import app.factory.PreferencesMigrationProvider;
import app.factory.SearchEventImportMigrationProvider;
import app.factory.TempFileCleanupMigrationProvider;
import app.factory.ThumbnailCleanupMigrationProvider;
import app.factory.UploadSettingMigrationProvider;
import app.factory.UsersDisplayMigrationProvider;
import app.factory.ViewStateFactory;
import app.refresh.DataRefresher;
import app.util.LocalFileCleaner;
import app.util.ThumbsStoreFactory;
import com.elmera.app.location.LocationDatabase;
import com.elmera.app.sync.MonumentSyncAdapter;
import com.elmera.app.sync.MonumentSyncAdapterFactory;
import com.elmera.app.sync.SyncEngine;
import com.elmera.app.sync.SyncEngineFactory;
import com.elmera.app.sync.SyncScheduler;
import com.elmera.app.sync.SyncTransactionApplier;
import com.elmera.app.utils.lifecycle.LifeCycleHandler;
import com.elmera.app.utils.lifecycle.SyncLifecycleManager;
import com.elmera.app.utils.lifecycle.SyncLifecycleManagerFactory;
//== fields
    private final LocationModule locationModule = new LocationModule();
    private final SyncModule syncModule = new SyncModule();
    private final Provider<LocationDatabase> locationDatabaseProvider;
    private final Provider<SyncScheduler> syncSchedulerProvider;
    private final Provider<DataRefresher> dataRefresherProvider;
    private final Provider<LocalFileCleaner> localFileCleanerProvider;
    private final Provider<SyncTransactionApplier> syncTransactionApplierProvider;
    private final Provider<EditorComponent> migrationsProvider;
    private final Provider<SyncEngine> syncEngineProvider;
    private final Provider<MonumentSyncAdapter> monumentSyncAdapterProvider;
    private final Provider<SyncLifecycleManager> syncLifecycleManagerProvider;
//== init
        locationDatabaseProvider = LazyProvider.of(ProvideLocationDatabaseFactory.create(locationModule, contextProvider));
        syncSchedulerProvider = com.elmera.app.sync.SyncSchedulerFactory.create(contextProvider);
        dataRefresherProvider = () -> new DataRefresher(preferenceStoreProvider.get(), executorSupplierProvider.get());
        localFileCleanerProvider = ThumbsStoreFactory.create(filePathsProvider, fileCacheProvider);
        syncTransactionApplierProvider = SyncEngineFactory.create(mediaStoreRepositoryProvider,
                preferenceStoreProvider, localFileCleanerProvider, dataRefresherProvider);
        migrationsProvider = EditorComponentProvider.create(
                SearchEventImportMigrationProvider.create(contextProvider),
                ThumbnailCleanupMigrationProvider.create(contextProvider, preferenceStoreProvider),
                PreferencesMigrationProvider.create(contextProvider),
                PreferencesMigration2Provider.create(contextProvider),
                ContentFieldResetMigrationProvider.create(preferenceStoreProvider),
                DiskCacheCleanupMigrationProvider.create(fileCacheProvider),
                TempFileCleanupMigrationProvider.create(filePathsProvider),
                CollectionStateFactory.getInstance(),
                AlbumContentMigrationProvider.getInstance(),
                ViewStateFactory.getInstance(),
                ClearUploadingContentMigrationProvider.getInstance(),
                PersonSyncMigrationProvider.create(monumentApiClientProvider, preferenceStoreProvider),
                LocationDatabaseMigrationProvider.create(contextProvider, locationDatabaseProvider, userStatusProvider),
                UsersDisplayMigrationProvider.create(preferenceStoreProvider),
                FavoritesMigrationProvider.getInstance(),
                UploadSettingMigrationProvider.create(preferenceStoreProvider),
                CameraUsersMigrationProvider.create(preferenceStoreProvider),
                AutoUploadFolderMigrationProvider.create(autoUploadFolderRepositoryProvider),
                OptionsFactory.getInstance(),
                MediaIdMigrationProvider.create(mediaStoreRepositoryProvider, contextProvider),
                FaceContentMigrationProvider.getInstance());
        syncEngineProvider = ProvideSyncServiceFactory.create(syncModule, preferenceStoreProvider,
                syncTransactionApplierProvider, migrationsProvider, monumentApiClientProvider,
                orphanContentCleanerProvider, userStatusProvider);
        monumentSyncAdapterProvider = MonumentSyncAdapterFactory.create(contextProvider, syncSchedulerProvider,
                syncEngineProvider, preferenceStoreProvider, monumentApiClientProvider, connectionManagerProvider,
                imageDownloadServiceBinderProvider, realmCompactManagerProvider);
        // One per app: the billing client; SyncLifecycleManager starts and stops its connection with the
        // app's foreground and the paywall reads its answers.
        fileStorageProvider = LazyProvider.of(FileStorageFactory.create(appModule, contextProvider, userStatusProvider));
        // One manager: it holds the sync service's binding, which the application stops and the screens' lifecycle handlers pause and resume.
        syncLifecycleManagerProvider = LazyProvider.of(SyncLifecycleManagerFactory.create(contextProvider,
                connectionManagerProvider, monumentApiClientProvider, preferenceStoreProvider,
                imageDownloadServiceBinderProvider, fileStorageProvider));
//== methods
    private LifeCycleHandler lifeCycleHandler() {
        return new LifeCycleHandler(syncLifecycleManagerProvider.get());
    }
