//== part MISSING
//== imports
import app.locations.LocationFragmentInjector;
import com.elmera.app.ui.main.browse.map.location.LocationFragment;
//== binds
        bind(LocationFragment.class, (LocationFragmentSubcomponent.LocationFragmentSubcomponentBuilder)
                instance -> (LocationFragmentSubcomponent) this::injectLocationFragment);
//== methods
    private void injectLocationFragment(LocationFragment instance) {
        LocationFragmentInjector.injectPresenter(instance, userStatusProvider.get());
        LocationFragmentInjector.injectTracker(instance, preferenceStoreProvider.get());
    }
