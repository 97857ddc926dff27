/*
 * Dagger Android injector for PersonOptionsDialog, created by the nested factory from the dialog
 * passed to it.
 */
package app.di;

import com.elmera.app.ui.main.browse.persons.content.PersonOptionsDialog;

import dagger.android.AndroidInjector;

public interface PersonOptionsDialogSubcomponent
        extends AndroidInjector<PersonOptionsDialog> {

    interface PersonOptionsDialogSubcomponentBuilder
            extends AndroidInjector.Factory<PersonOptionsDialog> {
    }
}
