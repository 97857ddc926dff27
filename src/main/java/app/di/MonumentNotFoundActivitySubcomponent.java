/*
 * Dagger Android injector for the activity imported above; its nested factory's create call takes
 * that instance and yields the injector.
 */
package app.di;

import com.elmera.app.ui.setup.existing.monumentnotfound.MonumentNotFoundActivity;

import dagger.android.AndroidInjector;

public interface MonumentNotFoundActivitySubcomponent
        extends AndroidInjector<MonumentNotFoundActivity> {
    interface MonumentNotFoundActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MonumentNotFoundActivity> {
    }
}
