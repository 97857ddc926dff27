/*
 * Dagger Android injector for ConnectionNotOnSameWifiActivity; the nested factory receives that
 * activity and returns the injector whose inject call fills it.
 */
package app.di;

import com.elmera.app.ui.setup.firmwareupdate.updatefailed.ConnectionNotOnSameWifiActivity;

import dagger.android.AndroidInjector;

public interface ConnectionNotOnSameWifiActivitySubcomponent
        extends AndroidInjector<ConnectionNotOnSameWifiActivity> {
    interface ConnectionNotOnSameWifiActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ConnectionNotOnSameWifiActivity> {
    }
}
