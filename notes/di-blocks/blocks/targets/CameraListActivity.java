//== part MISSING
//== imports
import app.cameras.CameraListBinder;
import com.elmera.app.ui.main.browse.cameras.CameraListActivity;
//== binds
        bind(CameraListActivity.class, (CameraListActivitySubcomponent.CameraListActivitySubcomponentBuilder)
                instance -> (CameraListActivitySubcomponent) this::injectCameraListActivity);
//== methods
    private void injectCameraListActivity(CameraListActivity instance) {
        CameraListBinder.injectViewState(instance, TODO); // app.cameras.EmptyViewModel ['ApiClientFactory']
        CameraListBinder.injectPresenter(instance, TODO); // app.cameras.CameraListPresenter? []
        CameraListBinder.injectRepository(instance, TODO); // app.preferences.PreferenceStore ['PreferenceStoreFactory']
    }
