/*
 * Injector for ImageDownloadService, with a nested factory that creates it from the service
 * instance passed in.
 */
package app.di;

import com.elmera.app.sync.image.ImageDownloadService;

import dagger.android.AndroidInjector;

public interface ImageDownloadServiceSubcomponent
        extends AndroidInjector<ImageDownloadService> {

    interface ImageDownloadServiceSubcomponentBuilder
            extends AndroidInjector.Factory<ImageDownloadService> {
    }
}
