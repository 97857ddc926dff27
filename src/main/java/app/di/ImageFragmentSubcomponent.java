/*
 * Dagger Android injector for ImageFragment; the nested factory creates it per fragment instance.
 */
package app.di;

import com.elmera.app.ui.gallery.ImageFragment;

import dagger.android.AndroidInjector;

public interface ImageFragmentSubcomponent
        extends AndroidInjector<ImageFragment> {

    interface ImageFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<ImageFragment> {
    }
}
