//== part collections
//== imports
import com.elmera.app.ui.main.albums.content.SelectContentActivity;
import com.elmera.app.ui.main.albums.content.SelectContentActivityFields;
import app.di2.HandlerProvider;
import app.di2.PhotoModule;
import app.di2.PhotoRepositoryProvider;
import app.di2.ServiceHandlerProvider;
import app.di2.UploadClientProvider;
import app.content.DailyPhotosViewState;
//== binds
        bind(SelectContentActivity.class, (SelectContentActivitySubcomponent.SelectContentActivitySubcomponentBuilder)
                instance -> (SelectContentActivitySubcomponent) this::injectSelectContentActivity);
//== methods
    private void injectSelectContentActivity(SelectContentActivity instance) {
        PhotoModule photoModule = new PhotoModule();
        DailyPhotosViewState viewState = HandlerProvider.provideHandler(photoModule, viewModelRegistryProvider.get());
        SelectContentActivityFields.setPresenter(instance, PhotoRepositoryProvider.providePhotoRepository(photoModule,
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                UploadClientProvider.provideUploadClient(photoModule, contextProvider.get(), preferenceStoreProvider.get()),
                viewState));
        SelectContentActivityFields.setSelectionSource(instance, preferenceStoreProvider.get());
        SelectContentActivityFields.setAdapterState(instance, viewState);
        SelectContentActivityFields.setContentsDataSource(instance, ServiceHandlerProvider.provideServiceHandler(
                photoModule, viewModelRegistryProvider.get()));
    }
