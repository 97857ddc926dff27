/*
 * Injector type for ConnectionPermissionRequestActivity; its nested factory creates the injector
 * from the activity instance, and inject then populates that instance's dependencies.
 */
package app.di;

import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;

import dagger.android.AndroidInjector;

public interface ConnectionPermissionRequestActivitySubcomponent
        extends AndroidInjector<ConnectionPermissionRequestActivity> {
    interface ConnectionPermissionRequestActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ConnectionPermissionRequestActivity> {
    }
}
