//== part setup
//== imports
import com.elmera.app.ui.setup.existing.monumentnotfound.MonumentNotFoundActivity;
//== binds
        bind(MonumentNotFoundActivity.class, (MonumentNotFoundActivitySubcomponent.MonumentNotFoundActivitySubcomponentBuilder)
                instance -> (MonumentNotFoundActivitySubcomponent) this::injectMonumentNotFoundActivity);
//== methods
    private void injectMonumentNotFoundActivity(MonumentNotFoundActivity instance) {
        // no injected members
    }
