/*
 * Screen callbacks for slideshow load states, the title, swapping the play and pause buttons, and
 * the shuffle toggle.
 */
package app.slideshow;

import app.base.view.ActivityView;

public interface SlideshowView extends ActivityView {
  void showEmpty();

  void showLoading();

  void showError();

  void hideLoading();

  void showTitle(String title);

  void showPlayButton();

  void showPauseButton();

  void setShuffleEnabled(boolean enabled);
}
