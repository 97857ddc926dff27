/*
 * Injector type for FirmwareUpdateRequiredActivity; its nested factory takes the activity instance
 * and creates the injector whose inject call populates it.
 */
package app.di;

import com.elmera.app.ui.setup.firmwareupdate.FirmwareUpdateRequiredActivity;

import dagger.android.AndroidInjector;

public interface FirmwareUpdateRequiredActivitySubcomponent
        extends AndroidInjector<FirmwareUpdateRequiredActivity> {
    interface FirmwareUpdateRequiredActivitySubcomponentBuilder
            extends AndroidInjector.Factory<FirmwareUpdateRequiredActivity> {
    }
}
