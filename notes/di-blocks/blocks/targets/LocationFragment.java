//== part MISSING
//== imports
import app.locations.LocationFragmentInjector;
import com.elmera.app.ui.main.browse.map.location.LocationFragment;
//== binds
        bind(LocationFragment.class, (LocationFragmentSubcomponent.LocationFragmentSubcomponentBuilder)
                instance -> (LocationFragmentSubcomponent) this::injectLocationFragment);
//== methods
    private void injectLocationFragment(LocationFragment instance) {
        LocationFragmentInjector.injectPresenter(instance, TODO); // app.config.UserStatus ['ProvideUserStatusFactory']
        LocationFragmentInjector.injectTracker(instance, TODO); // app.preferences.PreferenceStore ['PreferenceStoreFactory']
    }
