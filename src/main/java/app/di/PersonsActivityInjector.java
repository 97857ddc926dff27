/*
 * Dagger Android injector for PersonsActivity; the nested Builder factory creates it from a given
 * activity.
 */
package app.di;

import com.elmera.app.ui.main.browse.persons.PersonsActivity;

import dagger.android.AndroidInjector;

public interface PersonsActivityInjector extends AndroidInjector<PersonsActivity> {

	interface Builder extends AndroidInjector.Factory<PersonsActivity> {}

}
