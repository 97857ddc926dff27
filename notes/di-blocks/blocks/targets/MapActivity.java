//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.map.MapActivity;
//== binds
        bind(MapActivity.class, (MapActivitySubcomponent.MapActivitySubcomponentBuilder)
                instance -> (MapActivitySubcomponent) this::injectMapActivity);
//== methods
    private void injectMapActivity(MapActivity instance) {

    }
