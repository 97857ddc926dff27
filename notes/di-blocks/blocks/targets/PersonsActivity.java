//== part MISSING
//== imports
import app.ui.persons.PersonsActivityFields;
import com.elmera.app.ui.main.browse.persons.PersonsActivity;
import app.di2.PersonsModule;
import app.di2.ExportManagerFactory;
import persons.PersonsInteractor;
//== binds
        bind(PersonsActivity.class, (PersonsActivityInjector.Builder)
                instance -> (PersonsActivityInjector) this::injectPersonsActivity);
//== methods
    private void injectPersonsActivity(PersonsActivity instance) {
        PersonsActivityFields.setPersonsPresenter(instance, ExportManagerFactory.proxyProvideExportManager(
                new PersonsModule(), new PersonsInteractor(preferenceStoreProvider.get()), userStatusProvider.get()));
        PersonsActivityFields.setPersonsRouter(instance, preferenceStoreProvider.get());
    }
