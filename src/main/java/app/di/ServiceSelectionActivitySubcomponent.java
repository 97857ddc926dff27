/*
 * Injector for ServiceSelectionActivity, with a nested factory whose create call turns the
 * activity into its injector.
 */
package app.di;

import com.elmera.app.ui.setup.v2.service.ServiceSelectionActivity;

import dagger.android.AndroidInjector;

public interface ServiceSelectionActivitySubcomponent
        extends AndroidInjector<ServiceSelectionActivity> {
    interface ServiceSelectionActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ServiceSelectionActivity> {
    }
}
