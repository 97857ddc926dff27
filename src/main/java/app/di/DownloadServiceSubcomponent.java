/*
 * Dagger Android injector for DownloadService; the nested factory makes it from the service being
 * injected.
 */
package app.di;

import com.elmera.app.download.DownloadService;

import dagger.android.AndroidInjector;

public interface DownloadServiceSubcomponent
        extends AndroidInjector<DownloadService> {

    interface DownloadServiceSubcomponentBuilder
            extends AndroidInjector.Factory<DownloadService> {
    }
}
