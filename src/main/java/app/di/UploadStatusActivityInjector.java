/*
 * Dagger Android injector for UploadStatusActivity; its nested Builder factory creates it from a
 * given activity.
 */
package app.di;

import com.elmera.app.ui.upload.progress.UploadStatusActivity;

import dagger.android.AndroidInjector;

public interface UploadStatusActivityInjector extends AndroidInjector<UploadStatusActivity> {

	interface Builder extends AndroidInjector.Factory<UploadStatusActivity> {}

}
