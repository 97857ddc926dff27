/*
 * Dagger Android injector for UploadFileActivity, created by its nested factory from the activity
 * instance passed in.
 */
package app.di;

import com.elmera.app.ui.upload.file.UploadFileActivity;

import dagger.android.AndroidInjector;

public interface UploadFileActivitySubcomponent
        extends AndroidInjector<UploadFileActivity> {

    interface UploadFileActivitySubcomponentBuilder
            extends AndroidInjector.Factory<UploadFileActivity> {
    }
}
