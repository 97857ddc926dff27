/*
 * Dagger Android injector for SlideshowDialog; its nested Builder factory creates it from a given
 * dialog.
 */
package app.di;

import com.elmera.app.ui.main.settings.slideshow.SlideshowDialog;

import dagger.android.AndroidInjector;

public interface SlideshowDialogInjector extends AndroidInjector<SlideshowDialog> {

	interface Builder extends AndroidInjector.Factory<SlideshowDialog> {}

}
