/*
 * Injector for ContentDownloadActivity; a different type from the ContentDownloadService injector,
 * though both follow this pattern.
 */
package app.di;

import com.elmera.app.ui.download.ContentDownloadActivity;

import dagger.android.AndroidInjector;

public interface ContentDownloadActivitySubcomponent
        extends AndroidInjector<ContentDownloadActivity> {
    interface ContentDownloadActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ContentDownloadActivity> {
    }
}
