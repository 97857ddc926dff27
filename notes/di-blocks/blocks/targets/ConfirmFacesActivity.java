//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity;
import face.ConfirmFacesInjector;
//== binds
        bind(ConfirmFacesActivity.class, (ConfirmFacesActivitySubcomponent.ConfirmFacesActivitySubcomponentBuilder)
                instance -> (ConfirmFacesActivitySubcomponent) this::injectConfirmFacesActivity);
//== methods
    private void injectConfirmFacesActivity(ConfirmFacesActivity instance) {
        ConfirmFacesInjector.setHandler(instance, TODO); // ka.Encoder []
        ConfirmFacesInjector.setCallback(instance, TODO); // face.FaceConfirmPresenter ['SchedulerFactory2']
    }
