/*
 * Injector type for ConfirmFacesActivity; the nested factory creates it from the activity before
 * inject fills its fields.
 */
package app.di;

import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity;

import dagger.android.AndroidInjector;

public interface ConfirmFacesActivitySubcomponent
        extends AndroidInjector<ConfirmFacesActivity> {

    interface ConfirmFacesActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ConfirmFacesActivity> {
    }
}
