/*
 * Four playback commands over the view supplied through ViewSource.
 */
package app.slideshow2;

import app.base.view.ViewSource;

/**
 * Drives slideshow playback for a SlideshowView: start, step forward or back, and stop.
 */
public interface SlideshowControl extends ViewSource<SlideshowView> {

	void start();

	void next();

	void previous();


	void stop();
}
