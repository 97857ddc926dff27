//== part MISSING
//== imports
import app.ui.persons.PersonsActivityFields;
import com.elmera.app.ui.main.browse.persons.PersonsActivity;
//== binds
        bind(PersonsActivity.class, (PersonsActivityInjector.Builder)
                instance -> (PersonsActivityInjector) this::injectPersonsActivity);
//== methods
    private void injectPersonsActivity(PersonsActivity instance) {
        PersonsActivityFields.setPersonsPresenter(instance, TODO); // app.ui.persons.PersonsPresenter ['ExportManagerFactory']
        PersonsActivityFields.setPersonsRouter(instance, TODO); // app.preferences.PreferenceStore ['PreferenceStoreFactory']
    }
