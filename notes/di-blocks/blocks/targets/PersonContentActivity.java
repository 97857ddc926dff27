//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.content.PersonContentActivity;
//== binds
        bind(PersonContentActivity.class, (PersonContentActivityInjector.Builder)
                instance -> (PersonContentActivityInjector) this::injectPersonContentActivity);
//== methods
    private void injectPersonContentActivity(PersonContentActivity instance) {

    }
