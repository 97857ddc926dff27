/*
 * Dagger Android injector for ManageCacheActivity; its nested factory turns an activity instance
 * into the injector.
 */
package app.di;

import com.elmera.app.ui.main.settings.cache.ManageCacheActivity;

import dagger.android.AndroidInjector;

public interface ManageCacheActivitySubcomponent
        extends AndroidInjector<ManageCacheActivity> {

    interface ManageCacheActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ManageCacheActivity> {
    }
}
