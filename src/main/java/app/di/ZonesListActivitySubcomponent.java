/*
 * Injector for ZonesListActivity; the nested factory creates it from the activity instance it is
 * given.
 */
package app.di;

import com.elmera.app.ui.main.browse.map.zones.ZonesListActivity;

import dagger.android.AndroidInjector;

public interface ZonesListActivitySubcomponent
        extends AndroidInjector<ZonesListActivity> {

    interface ZonesListActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ZonesListActivity> {
    }
}
