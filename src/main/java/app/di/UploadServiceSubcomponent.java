/*
 * Dagger Android injector for UploadService; its nested factory creates one per service instance.
 */
package app.di;

import com.elmera.app.upload.UploadService;

import dagger.android.AndroidInjector;

public interface UploadServiceSubcomponent
        extends AndroidInjector<UploadService> {

    interface UploadServiceSubcomponentBuilder
            extends AndroidInjector.Factory<UploadService> {
    }
}
