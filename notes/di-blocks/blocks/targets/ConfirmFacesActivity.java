//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity;
import face.ConfirmFacesInjector;
import app.di2.SchedulerModule;
import app.di2.SchedulerFactory2;
//== binds
        bind(ConfirmFacesActivity.class, (ConfirmFacesActivitySubcomponent.ConfirmFacesActivitySubcomponentBuilder)
                instance -> (ConfirmFacesActivitySubcomponent) this::injectConfirmFacesActivity);
//== methods
    private void injectConfirmFacesActivity(ConfirmFacesActivity instance) {
        ConfirmFacesInjector.setHandler(instance, encoderProvider.get());
        ConfirmFacesInjector.setCallback(instance, SchedulerFactory2.provide(new SchedulerModule(),
                monumentApiClientProvider.get()));
    }
