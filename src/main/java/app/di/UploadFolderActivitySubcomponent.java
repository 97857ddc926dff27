/*
 * Injector for UploadFolderActivity; the nested factory's create call receives the activity and
 * returns the injector.
 */
package app.di;

import com.elmera.app.ui.upload.folder.UploadFolderActivity;

import dagger.android.AndroidInjector;

public interface UploadFolderActivitySubcomponent
        extends AndroidInjector<UploadFolderActivity> {

    interface UploadFolderActivitySubcomponentBuilder
            extends AndroidInjector.Factory<UploadFolderActivity> {
    }
}
