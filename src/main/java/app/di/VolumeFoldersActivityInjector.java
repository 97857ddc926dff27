/*
 * Dagger Android injector for VolumeFoldersActivity, created for each activity instance through
 * the nested Builder, an AndroidInjector.Factory.
 */
package app.di;

import com.elmera.app.ui.main.settings.storage.folder.VolumeFoldersActivity;

import dagger.android.AndroidInjector;

public interface VolumeFoldersActivityInjector extends AndroidInjector<VolumeFoldersActivity> {

	interface Builder extends AndroidInjector.Factory<VolumeFoldersActivity> {}

}
