/*
 * Dagger Android injector for WifiConnectionActivity; the nested Builder extends
 * AndroidInjector.Factory to create it per instance.
 */
package app.di;

import com.elmera.app.ui.setup.wificonnection.WifiConnectionActivity;

import dagger.android.AndroidInjector;

public interface WifiConnectionActivityInjector extends AndroidInjector<WifiConnectionActivity>
{

	interface Builder extends AndroidInjector.Factory<WifiConnectionActivity> {}

}
