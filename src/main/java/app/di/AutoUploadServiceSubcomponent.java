/*
 * Dagger Android injector for AutoUploadService; the nested factory turns a service instance into
 * its injector.
 */
package app.di;

import com.elmera.app.upload.auto.AutoUploadService;

import dagger.android.AndroidInjector;

public interface AutoUploadServiceSubcomponent
        extends AndroidInjector<AutoUploadService> {

    interface AutoUploadServiceSubcomponentBuilder
            extends AndroidInjector.Factory<AutoUploadService> {
    }
}
