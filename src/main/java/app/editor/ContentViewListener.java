/*
 * Callbacks that expand the details panel and switch swipe-up and swipe-down gestures on or off.
 */
package app.editor;

public interface ContentViewListener {
    void resetAndExpandDetails();

    void expandDetails();

    void setSwipeUpEnabled(boolean enabled);

    void setSwipeDownEnabled(boolean enabled);
}
