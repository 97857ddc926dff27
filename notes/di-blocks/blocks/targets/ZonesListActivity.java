//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.map.zones.ZonesListActivity;
//== binds
        bind(ZonesListActivity.class, (ZonesListActivitySubcomponent.ZonesListActivitySubcomponentBuilder)
                instance -> (ZonesListActivitySubcomponent) this::injectZonesListActivity);
//== methods
    private void injectZonesListActivity(ZonesListActivity instance) {

    }
