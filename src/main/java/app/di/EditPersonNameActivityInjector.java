/*
 * Dagger Android injector for EditPersonNameActivity; the nested Builder extends
 * AndroidInjector.Factory to create it per instance.
 */
package app.di;

import com.elmera.app.ui.main.browse.persons.edit.EditPersonNameActivity;

import dagger.android.AndroidInjector;

public interface EditPersonNameActivityInjector extends AndroidInjector<EditPersonNameActivity> {

	interface Builder extends AndroidInjector.Factory<EditPersonNameActivity> {}

}
