/*
 * Injector for the screen activity imported above, with a nested factory that creates it per
 * activity instance.
 */
package app.di;

import com.elmera.app.ui.mss.MonumentScreenActivity;

import dagger.android.AndroidInjector;

public interface MonumentScreenActivitySubcomponent
        extends AndroidInjector<MonumentScreenActivity> {

    interface MonumentScreenActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MonumentScreenActivity> {
    }
}
