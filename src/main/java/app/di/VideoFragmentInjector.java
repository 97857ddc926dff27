/*
 * Dagger Android injector for VideoFragment, created per fragment instance by the nested Builder
 * factory.
 */
package app.di;

import com.elmera.app.ui.gallery.video.VideoFragment;

import dagger.android.AndroidInjector;

public interface VideoFragmentInjector extends AndroidInjector<VideoFragment> {

	interface Builder extends AndroidInjector.Factory<VideoFragment> {}

}
