/*
 * Dagger Android injector for ConnectExistingActivity; ConnectExisting2Activity has a separate
 * type, each with its own factory.
 */
package app.di;

import com.elmera.app.ui.setup.existing.ConnectExistingActivity;

import dagger.android.AndroidInjector;

public interface ConnectExistingActivitySubcomponent
        extends AndroidInjector<ConnectExistingActivity> {
    interface ConnectExistingActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ConnectExistingActivity> {
    }
}
