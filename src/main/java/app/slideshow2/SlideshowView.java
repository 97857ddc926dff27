/*
 * View contract that adds one callback for when a slideshow ends.
 */
package app.slideshow2;

import app.base.view.BaseView;

public interface SlideshowView extends BaseView {

	void onSlideshowEnded();
}
