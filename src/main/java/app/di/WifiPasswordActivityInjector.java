/*
 * Dagger Android injector for WifiPasswordActivity, created from each activity instance by its
 * nested Builder factory.
 */
package app.di;

import com.elmera.app.ui.setup.wifipassword.WifiPasswordActivity;

import dagger.android.AndroidInjector;

public interface WifiPasswordActivityInjector extends AndroidInjector<WifiPasswordActivity>
{

	interface Builder extends AndroidInjector.Factory<WifiPasswordActivity> {}

}
