/*
 * Dagger Android injector for UserDetailActivity, with a nested Builder extending
 * AndroidInjector.Factory to create it per instance.
 */
package app.di;

import com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivity;

import dagger.android.AndroidInjector;

public interface UserDetailActivityInjector extends AndroidInjector<UserDetailActivity> {

	interface Builder extends AndroidInjector.Factory<UserDetailActivity> {}

}
