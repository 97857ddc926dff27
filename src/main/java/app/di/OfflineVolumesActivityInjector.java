/*
 * Dagger Android injector for OfflineVolumesActivity, created from each activity instance through
 * the nested Builder factory.
 */
package app.di;

import com.elmera.app.ui.main.settings.storage.offline.OfflineVolumesActivity;

import dagger.android.AndroidInjector;

public interface OfflineVolumesActivityInjector extends AndroidInjector<OfflineVolumesActivity> {

	interface Builder extends AndroidInjector.Factory<OfflineVolumesActivity> {}

}
