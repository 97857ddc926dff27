/*
 * Dagger Android injector for UserListActivity; the nested Builder factory creates it for each
 * activity instance.
 */
package app.di;

import com.elmera.app.ui.setup.userlist.UserListActivity;

import dagger.android.AndroidInjector;

public interface UserListActivityInjector extends AndroidInjector<UserListActivity> {

	interface Builder extends AndroidInjector.Factory<UserListActivity> {}

}
