/*
 * Dagger Android injector for the activity imported above; its nested factory receives that
 * activity and returns the injector that populates it.
 */
package app.di;

import com.elmera.app.ui.setup.monumentconnection.MonumentConnectionActivity;

import dagger.android.AndroidInjector;

public interface MonumentConnectionActivitySubcomponent
        extends AndroidInjector<MonumentConnectionActivity> {
    interface MonumentConnectionActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MonumentConnectionActivity> {
    }
}
