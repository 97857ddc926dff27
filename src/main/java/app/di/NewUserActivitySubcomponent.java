/*
 * Injector for NewUserActivity; a nested factory builds it from the activity instance being
 * injected.
 */
package app.di;

import com.elmera.app.ui.setup.newuser.NewUserActivity;

import dagger.android.AndroidInjector;

public interface NewUserActivitySubcomponent
        extends AndroidInjector<NewUserActivity> {
    interface NewUserActivitySubcomponentBuilder
            extends AndroidInjector.Factory<NewUserActivity> {
    }
}
