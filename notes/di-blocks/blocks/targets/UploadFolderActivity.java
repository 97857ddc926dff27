//== part background
//== imports
import com.elmera.app.ui.upload.folder.UploadFolderActivity;
import com.elmera.app.ui.upload.folder.UploadFolderInjector;
import app.di2.MediaStoreModule;
import app.di2.MediaStoreProvider;
//== binds
        bind(UploadFolderActivity.class, (UploadFolderActivitySubcomponent.UploadFolderActivitySubcomponentBuilder)
                instance -> (UploadFolderActivitySubcomponent) this::injectUploadFolderActivity);
//== methods
    private void injectUploadFolderActivity(UploadFolderActivity instance) {
        UploadFolderInjector.setPresenter(instance, MediaStoreProvider.provideMediaStore(new MediaStoreModule(),
                mediaStoreRepositoryProvider.get(), viewModelRegistryProvider.get()));
    }
