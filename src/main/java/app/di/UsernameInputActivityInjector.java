/*
 * Dagger Android injector for UsernameInputActivity, created from an activity instance through the
 * nested Builder, an AndroidInjector.Factory.
 */
package app.di;

import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;

import dagger.android.AndroidInjector;

public interface UsernameInputActivityInjector extends AndroidInjector<UsernameInputActivity> {

	interface Builder extends AndroidInjector.Factory<UsernameInputActivity> {}

}
