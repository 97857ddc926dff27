/*
 * Injector for ManualSerialEntryActivity; the nested factory takes the activity and returns the
 * injector whose inject call fills it.
 */
package app.di;

import com.elmera.app.ui.setup.manualserialentry.ManualSerialEntryActivity;

import dagger.android.AndroidInjector;

public interface ManualSerialEntryActivitySubcomponent
        extends AndroidInjector<ManualSerialEntryActivity> {
    interface ManualSerialEntryActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ManualSerialEntryActivity> {
    }
}
