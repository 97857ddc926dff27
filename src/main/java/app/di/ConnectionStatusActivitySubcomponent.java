/*
 * Dagger Android injector for ConnectionStatusActivity, created by the nested factory from the
 * activity it will inject.
 */
package app.di;

import com.elmera.app.ui.main.settings.connection.ConnectionStatusActivity;

import dagger.android.AndroidInjector;

public interface ConnectionStatusActivitySubcomponent
        extends AndroidInjector<ConnectionStatusActivity> {
    interface ConnectionStatusActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ConnectionStatusActivity> {
    }
}
