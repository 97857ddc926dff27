/*
 * Dagger Android injector for MapActivity, created by its nested factory per activity instance.
 */
package app.di;

import com.elmera.app.ui.main.browse.map.MapActivity;

import dagger.android.AndroidInjector;

public interface MapActivitySubcomponent
        extends AndroidInjector<MapActivity> {

    interface MapActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MapActivity> {
    }
}
