/*
 * Dagger Android injector for WifiSelectionActivity; the nested factory receives the activity and
 * creates the injector that populates it.
 */
package app.di;

import com.elmera.app.ui.setup.wifiselection.WifiSelectionActivity;

import dagger.android.AndroidInjector;

public interface WifiSelectionActivitySubcomponent
        extends AndroidInjector<WifiSelectionActivity> {
    interface WifiSelectionActivitySubcomponentBuilder
            extends AndroidInjector.Factory<WifiSelectionActivity> {
    }
}
