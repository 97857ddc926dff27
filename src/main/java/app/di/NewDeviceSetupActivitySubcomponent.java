/*
 * Dagger Android injector for NewDeviceSetupActivity; the nested factory takes the activity and
 * creates the injector that fills it.
 */
package app.di;

import com.elmera.app.ui.setup.newdevice.NewDeviceSetupActivity;

import dagger.android.AndroidInjector;

public interface NewDeviceSetupActivitySubcomponent
        extends AndroidInjector<NewDeviceSetupActivity> {
    interface NewDeviceSetupActivitySubcomponentBuilder
            extends AndroidInjector.Factory<NewDeviceSetupActivity> {
    }
}
