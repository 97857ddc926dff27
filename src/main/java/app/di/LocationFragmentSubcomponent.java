/*
 * Dagger Android injector for LocationFragment, with a nested factory that creates it from the
 * fragment.
 */
package app.di;

import com.elmera.app.ui.main.browse.map.location.LocationFragment;

import dagger.android.AndroidInjector;

public interface LocationFragmentSubcomponent
        extends AndroidInjector<LocationFragment> {

    interface LocationFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<LocationFragment> {
    }
}
