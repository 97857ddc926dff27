/*
 * Static setters that assign a SlideshowControlPresenter and a SlideshowViewModel to a
 * SlideshowDialog's presenter and viewModel fields, with no checks or other effects.
 */
package app.slideshow2;

import com.elmera.app.ui.main.settings.slideshow.SlideshowDialog;

import app.slideshow.SlideshowViewModel;

/**
 * Sets the injected fields of {@link SlideshowDialog}.
 */
public final class SlideshowDialogInjector {

	public static void injectPresenter(SlideshowDialog dialog, SlideshowControlPresenter presenter){
		dialog.presenter =  presenter;
	}

	public static void injectViewModel(SlideshowDialog dialog, SlideshowViewModel viewModel){
		dialog.viewModel =  viewModel;
	}

}
