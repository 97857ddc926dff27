/*
 * Dagger Android injector for CameraListActivity, paired with a factory that builds it for a given
 * instance.
 */
package app.di;

import com.elmera.app.ui.main.browse.cameras.CameraListActivity;

import dagger.android.AndroidInjector;

public interface CameraListActivitySubcomponent
        extends AndroidInjector<CameraListActivity> {

    interface CameraListActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CameraListActivity> {
    }
}
