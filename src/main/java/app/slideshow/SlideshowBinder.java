package app.slideshow;

import com.elmera.app.ui.slideshow.SlideshowActivity;

/**
 * Static setters that write the presenter and the view model into SlideshowActivity fields.
 */
public final class SlideshowBinder {
  public static void injectPresenter(SlideshowActivity target, SlideshowPresenter binding) {
    target.presenter = binding;
  }

  public static void injectViewModel(SlideshowActivity target, SlideshowViewModel options) {
    target.viewModel = options;
  }
}
