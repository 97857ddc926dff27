/*
 * Static setters that assign a ready SlideshowPresenter and SlideshowViewModel directly into a
 * SlideshowActivity's fields.
 */
package app.slideshow;

import com.elmera.app.ui.slideshow.SlideshowActivity;

public final class SlideshowBinder {
  public static void injectPresenter(SlideshowActivity target, SlideshowPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectViewModel(SlideshowActivity target, SlideshowViewModel viewModel) {
    target.viewModel = viewModel;
  }
}
