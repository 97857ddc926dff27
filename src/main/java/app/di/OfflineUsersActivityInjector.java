/*
 * Dagger Android injector for OfflineUsersActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it per instance.
 */
package app.di;

import com.elmera.app.ui.main.settings.users.offline.OfflineUsersActivity;

import dagger.android.AndroidInjector;

public interface OfflineUsersActivityInjector extends AndroidInjector<OfflineUsersActivity> {

	interface Builder extends AndroidInjector.Factory<OfflineUsersActivity> {}

}
