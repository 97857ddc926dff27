/*
 * Injector type for SdCardActivity, with a nested factory that builds it from the activity
 * instance.
 */
package app.di;

import com.elmera.app.ui.main.settings.sdcards.SdCardActivity;

import dagger.android.AndroidInjector;

public interface SdCardActivitySubcomponent
        extends AndroidInjector<SdCardActivity> {
    interface SdCardActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SdCardActivity> {
    }
}
