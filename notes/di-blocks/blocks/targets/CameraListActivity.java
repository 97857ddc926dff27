//== part MISSING
//== imports
import app.cameras.CameraListBinder;
import com.elmera.app.ui.main.browse.cameras.CameraListActivity;
import app.cameras.CameraSessionFactory;
import app.di2.ReaderModule;
import app.di2.ApiClientFactory;
//== binds
        bind(CameraListActivity.class, (CameraListActivitySubcomponent.CameraListActivitySubcomponentBuilder)
                instance -> (CameraListActivitySubcomponent) this::injectCameraListActivity);
//== methods
    private void injectCameraListActivity(CameraListActivity instance) {
        CameraListBinder.injectViewState(instance, ApiClientFactory.proxyProvide(new ReaderModule(),
                viewModelRegistryProvider.get()));
        CameraListBinder.injectPresenter(instance, CameraSessionFactory.newInstance(realmQueriesProvider.get(),
                preferenceStoreProvider.get(), resourceStringsProvider.get()));
        CameraListBinder.injectRepository(instance, preferenceStoreProvider.get());
    }
