//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.add.AddPersonActivity;
//== binds
        bind(AddPersonActivity.class, (AddPersonActivitySubcomponent.AddPersonActivitySubcomponentBuilder)
                instance -> (AddPersonActivitySubcomponent) this::injectAddPersonActivity);
//== methods
    private void injectAddPersonActivity(AddPersonActivity instance) {

    }
