/*
 * Dagger Android injector for ContentDownloadService; the nested factory builds one from the
 * service instance it receives.
 */
package app.di;

import com.elmera.app.download.ContentDownloadService;

import dagger.android.AndroidInjector;

public interface ContentDownloadServiceSubcomponent
        extends AndroidInjector<ContentDownloadService> {

    interface ContentDownloadServiceSubcomponentBuilder
            extends AndroidInjector.Factory<ContentDownloadService> {
    }
}
