//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.edit.EditPersonNameActivity;
//== binds
        bind(EditPersonNameActivity.class, (EditPersonNameActivityInjector.Builder)
                instance -> (EditPersonNameActivityInjector) this::injectEditPersonNameActivity);
//== methods
    private void injectEditPersonNameActivity(EditPersonNameActivity instance) {

    }
