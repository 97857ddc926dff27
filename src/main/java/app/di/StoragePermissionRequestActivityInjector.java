/*
 * Dagger Android injector for StoragePermissionRequestActivity, whose nested Builder extends
 * AndroidInjector.Factory so that one injector is created from each activity instance.
 */
package app.di;

import com.elmera.app.ui.setup.permission.StoragePermissionRequestActivity;

import dagger.android.AndroidInjector;

public interface StoragePermissionRequestActivityInjector extends AndroidInjector<StoragePermissionRequestActivity> {

	interface Builder extends AndroidInjector.Factory<StoragePermissionRequestActivity> {}

}
