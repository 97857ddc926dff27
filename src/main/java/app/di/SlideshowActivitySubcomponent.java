/*
 * Injector for SlideshowActivity; its nested factory creates the injector from the activity
 * instance.
 */
package app.di;

import com.elmera.app.ui.slideshow.SlideshowActivity;

import dagger.android.AndroidInjector;

public interface SlideshowActivitySubcomponent
        extends AndroidInjector<SlideshowActivity> {
    interface SlideshowActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SlideshowActivity> {
    }
}
