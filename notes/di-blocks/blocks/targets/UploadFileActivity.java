//== part background
//== imports
import com.elmera.app.ui.upload.file.UploadFileActivity;
import com.elmera.app.ui.upload.file.UploadFileInjector;
import app.di2.CollectionDetailsFactory;
import app.di2.CollectionModule;
import app.di2.CollectionRepositoryFactory;
//== binds
        bind(UploadFileActivity.class, (UploadFileActivitySubcomponent.UploadFileActivitySubcomponentBuilder)
                instance -> (UploadFileActivitySubcomponent) this::injectUploadFileActivity);
//== methods
    private void injectUploadFileActivity(UploadFileActivity instance) {
        CollectionModule collectionModule = new CollectionModule();
        UploadFileInjector.setPresenter(instance, CollectionRepositoryFactory.proxyProvideCollectionRepository(
                collectionModule, executorSupplierProvider.get(), viewModelRegistryProvider.get(),
                preferenceStoreProvider.get(), mediaStoreRepositoryProvider.get(),
                imageDownloadServiceBinderProvider.get(), contentUploadRepositoryProvider.get()));
        UploadFileInjector.setSettings(instance, preferenceStoreProvider.get());
        UploadFileInjector.setViewModel(instance, CollectionDetailsFactory.proxyProvideCollectionDetails(
                collectionModule, viewModelRegistryProvider.get()));
    }
