/*
 * Dagger Android injector for OfflineSdCardActivity, whose nested Builder extends
 * AndroidInjector.Factory to create it per activity instance.
 */
package app.di;

import com.elmera.app.ui.main.settings.sdcards.offline.OfflineSdCardActivity;

import dagger.android.AndroidInjector;

public interface OfflineSdCardActivityInjector extends AndroidInjector<OfflineSdCardActivity> {

	interface Builder extends AndroidInjector.Factory<OfflineSdCardActivity> {}

}
