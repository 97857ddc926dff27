//== part setup
//== imports
import com.elmera.app.ui.setup.congrats.CongratsActivity;
import com.elmera.app.ui.setup.congrats.CongratsActivityInjector;
//== binds
        bind(CongratsActivity.class, (CongratsActivitySubcomponent.CongratsActivitySubcomponentBuilder)
                instance -> (CongratsActivitySubcomponent) this::injectCongratsActivity);
//== methods
    private void injectCongratsActivity(CongratsActivity instance) {
        CongratsActivityInjector.injectSetupPreferences(instance, preferenceStoreProvider.get());
        CongratsActivityInjector.injectSessionStore(instance, viewModelRegistryProvider.get());
    }
