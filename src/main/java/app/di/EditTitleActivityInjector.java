/*
 * Dagger Android injector for EditTitleActivity, with a nested Builder factory that creates it
 * from the activity.
 */
package app.di;

import com.elmera.app.ui.main.albums.title.EditTitleActivity;

import dagger.android.AndroidInjector;

public interface EditTitleActivityInjector extends AndroidInjector<EditTitleActivity> {

	interface Builder extends AndroidInjector.Factory<EditTitleActivity> {}

}
