/*
 * Dagger Android injector for UsersActivity; its nested Builder factory creates it per activity.
 */
package app.di;

import com.elmera.app.ui.main.settings.users.UsersActivity;

import dagger.android.AndroidInjector;

public interface UsersActivityInjector extends AndroidInjector<UsersActivity> {

	interface Builder extends AndroidInjector.Factory<UsersActivity> {}

}
