//== part MISSING
//== imports
import app.ui.person.PersonOptionsBinder;
import com.elmera.app.ui.main.browse.persons.content.PersonOptionsDialog;
//== binds
        bind(PersonOptionsDialog.class, (PersonOptionsDialogSubcomponent.PersonOptionsDialogSubcomponentBuilder)
                instance -> (PersonOptionsDialogSubcomponent) this::injectPersonOptionsDialog);
//== methods
    private void injectPersonOptionsDialog(PersonOptionsDialog instance) {
        PersonOptionsBinder.setPresenter(instance, userStatusProvider.get());
    }
