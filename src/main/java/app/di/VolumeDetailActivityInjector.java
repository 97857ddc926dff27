/*
 * Dagger Android injector for VolumeDetailActivity; its nested Builder is the
 * AndroidInjector.Factory that creates it per instance.
 */
package app.di;

import com.elmera.app.ui.main.settings.storage.detail.VolumeDetailActivity;

import dagger.android.AndroidInjector;

public interface VolumeDetailActivityInjector extends AndroidInjector<VolumeDetailActivity> {

	interface Builder extends AndroidInjector.Factory<VolumeDetailActivity> {}

}
