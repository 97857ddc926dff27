/*
 * Dagger Android injector for PersonContentActivity, with a nested Builder extending
 * AndroidInjector.Factory to create it per instance.
 */
package app.di;

import com.elmera.app.ui.main.browse.persons.content.PersonContentActivity;

import dagger.android.AndroidInjector;

public interface PersonContentActivityInjector extends AndroidInjector<PersonContentActivity> {

	interface Builder extends AndroidInjector.Factory<PersonContentActivity> {}

}
