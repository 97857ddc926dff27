//== part setup
//== imports
import com.elmera.app.ui.setup.permission.StoragePermissionRequestActivity;
import app.di2.AutoUploadModule;
import app.di2.MediaIndexerFactory;
//== binds
        bind(StoragePermissionRequestActivity.class, (StoragePermissionRequestActivityInjector.Builder)
                instance -> (StoragePermissionRequestActivityInjector) this::injectStoragePermissionRequestActivity);
//== methods
    private void injectStoragePermissionRequestActivity(StoragePermissionRequestActivity instance) {
        instance.presenter = MediaIndexerFactory.proxyProvideMediaIndexer(new AutoUploadModule(),
                preferenceStoreProvider.get(), mediaStoreRepositoryProvider.get(),
                executorSupplierProvider.get(), autoUploadFolderRepositoryProvider.get());
    }
