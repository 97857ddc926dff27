/*
 * Dagger Android injector for SplashActivity, built by a nested factory from the activity.
 */
package app.di;

import com.elmera.app.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent
        extends AndroidInjector<SplashActivity> {

    interface SplashActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SplashActivity> {
    }
}
