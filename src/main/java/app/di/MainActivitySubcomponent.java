/*
 * Injector for MainActivity; the nested factory creates it from the activity instance being
 * injected.
 */
package app.di;

import com.elmera.app.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent
        extends AndroidInjector<MainActivity> {

    interface MainActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MainActivity> {
    }
}
