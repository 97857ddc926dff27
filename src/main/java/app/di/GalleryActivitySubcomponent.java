/*
 * Dagger Android injector for GalleryActivity; a nested factory builds it from each activity
 * instance.
 */
package app.di;

import com.elmera.app.ui.gallery.GalleryActivity;

import dagger.android.AndroidInjector;

public interface GalleryActivitySubcomponent
        extends AndroidInjector<GalleryActivity> {

    interface GalleryActivitySubcomponentBuilder
            extends AndroidInjector.Factory<GalleryActivity> {
    }
}
