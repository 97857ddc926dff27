//== part MISSING
//== imports
import app.cameras.CameraListBinder;
import com.elmera.app.ui.main.browse.cameras.CameraListActivity;
import app.cameras.CameraSessionFactory;
import app.cameras.EmptyViewModel;
//== binds
        bind(CameraListActivity.class, (CameraListActivitySubcomponent.CameraListActivitySubcomponentBuilder)
                instance -> (CameraListActivitySubcomponent) this::injectCameraListActivity);
//== methods
    private void injectCameraListActivity(CameraListActivity instance) {
        // ReaderModule (the EmptyViewModel's module) is out of the build: its other method builds app.reader.Reader,
        // which exists nowhere; the view model is the registry's, which is what ReaderModule.resolveReader returns.
        CameraListBinder.injectViewState(instance, viewModelRegistryProvider.get().get(EmptyViewModel.class));
        CameraListBinder.injectPresenter(instance, CameraSessionFactory.newInstance(realmQueriesProvider.get(),
                preferenceStoreProvider.get(), resourceStringsProvider.get()));
        CameraListBinder.injectRepository(instance, preferenceStoreProvider.get());
    }
