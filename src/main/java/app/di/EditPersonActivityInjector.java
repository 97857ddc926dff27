/*
 * Dagger Android injector for EditPersonActivity, created from an activity instance through the
 * nested Builder factory.
 */
package app.di;

import com.elmera.app.ui.contents.edit.person.EditPersonActivity;

import dagger.android.AndroidInjector;

public interface EditPersonActivityInjector extends AndroidInjector<EditPersonActivity> {

	interface Builder extends AndroidInjector.Factory<EditPersonActivity> {}

}
