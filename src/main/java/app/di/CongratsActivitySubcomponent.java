/*
 * Dagger Android injector for CongratsActivity, with a nested factory that creates it per activity
 * instance.
 */
package app.di;

import com.elmera.app.ui.setup.congrats.CongratsActivity;

import dagger.android.AndroidInjector;

public interface CongratsActivitySubcomponent
        extends AndroidInjector<CongratsActivity> {

    interface CongratsActivitySubcomponentBuilder
            extends AndroidInjector.Factory<CongratsActivity> {
    }
}
