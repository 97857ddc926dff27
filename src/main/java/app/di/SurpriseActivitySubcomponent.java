/*
 * Injector for SurpriseActivity; its nested factory builds the injector from the activity being
 * injected.
 */
package app.di;

import com.elmera.app.ui.main.browse.surprise.SurpriseActivity;

import dagger.android.AndroidInjector;

public interface SurpriseActivitySubcomponent
        extends AndroidInjector<SurpriseActivity> {
    interface SurpriseActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SurpriseActivity> {
    }
}
