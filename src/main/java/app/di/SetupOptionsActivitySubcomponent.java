/*
 * Dagger Android injector for SetupOptionsActivity; the nested factory builds it per activity
 * instance passed in.
 */
package app.di;

import com.elmera.app.ui.setup.options.SetupOptionsActivity;

import dagger.android.AndroidInjector;

public interface SetupOptionsActivitySubcomponent
        extends AndroidInjector<SetupOptionsActivity> {
    interface SetupOptionsActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SetupOptionsActivity> {
    }
}
