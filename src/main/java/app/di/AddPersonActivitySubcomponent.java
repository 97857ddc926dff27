/*
 * Dagger Android injector for AddPersonActivity; the nested factory creates it from the activity
 * instance being injected.
 */
package app.di;

import com.elmera.app.ui.main.browse.persons.add.AddPersonActivity;

import dagger.android.AndroidInjector;

public interface AddPersonActivitySubcomponent
        extends AndroidInjector<AddPersonActivity> {

    interface AddPersonActivitySubcomponentBuilder
            extends AndroidInjector.Factory<AddPersonActivity> {
    }
}
