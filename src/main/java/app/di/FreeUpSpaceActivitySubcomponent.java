/*
 * Injector for FreeUpSpaceActivity; the nested factory's create call turns the activity into its
 * injector.
 */
package app.di;

import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceActivity;

import dagger.android.AndroidInjector;

public interface FreeUpSpaceActivitySubcomponent
        extends AndroidInjector<FreeUpSpaceActivity> {

    interface FreeUpSpaceActivitySubcomponentBuilder
            extends AndroidInjector.Factory<FreeUpSpaceActivity> {
    }
}
