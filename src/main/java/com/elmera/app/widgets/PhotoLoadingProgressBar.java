/*
 * Progress bar that appears only when loading takes longer than SHOW_DELAY and then stays visible
 * for at least MIN_SHOW_TIME. show() posts showRunnable. hide() cancels a pending show and either
 * hides at once or posts hideRunnable for the rest of the minimum time. The fields shownAtMillis,
 * showPending, hideScheduled and cancelled track which of those callbacks is in flight. All
 * scheduling goes through the view's own message queue, and detaching removes both callbacks.
 */
package com.elmera.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class PhotoLoadingProgressBar extends ProgressBar {

    private final static long MIN_SHOW_TIME = 500L; // ms
    private final static long SHOW_DELAY = 3000L; // ms

    private final Runnable hideRunnable = this::hideProgress;

    private final Runnable showRunnable = this::showProgress;

    /**
     * -1 means the bar is not currently showing; otherwise it holds the wall-clock time at which
     * it became visible.
     */
    long shownAtMillis = -1L;
    boolean hideScheduled = false;
    boolean showPending = false;
    /**
     * Set by hide(), so a show that runs after hide() leaves the bar hidden.
     */
    boolean cancelled = false;

    public PhotoLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    private void hideProgress() {
        hideScheduled = false;
        shownAtMillis = -1L;
        setVisibility(INVISIBLE);
    }

    private void showProgress() {
        showPending = false;
        if (!cancelled) {
            shownAtMillis = System.currentTimeMillis();
            setVisibility(VISIBLE);
        }
    }

    private void cancelCallbacks() {
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
    }

    public void hide() {
        cancelled = true;
        removeCallbacks(showRunnable);
        showPending = false;
        long now = System.currentTimeMillis();
        long showDuration = now - shownAtMillis;
        // For example, if shown at 1000 ms and hide() is called at 1200 ms, the 200 ms shown is
        // under 500, so hiding is posted 300 ms later. If the bar never became visible, it is
        // hidden immediately.
        if (showDuration < PhotoLoadingProgressBar.MIN_SHOW_TIME && shownAtMillis != -1) {
            // Stops repeated hide() calls from queuing several hide callbacks.
            if (!hideScheduled) {
                postDelayed(hideRunnable, PhotoLoadingProgressBar.MIN_SHOW_TIME - showDuration);
                hideScheduled = true;
            }
        } else {
            setVisibility(INVISIBLE);
        }
    }

    public void show() {
        showAfterDelay(PhotoLoadingProgressBar.SHOW_DELAY);
    }

    public void showAfterDelay(long delayMillis) {
        // Resets the hide state and removes any pending hide, so a hide scheduled from the
        // previous cycle cannot hide the bar again.
        shownAtMillis = -1;
        cancelled = false;
        removeCallbacks(hideRunnable);
        // A show that is already pending is kept rather than restarted, so repeated calls do not
        // push back the moment the bar appears.
        if (!showPending) {
            postDelayed(showRunnable, PhotoLoadingProgressBar.SHOW_DELAY);
            showPending = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes both callbacks so neither runs and changes visibility after the view has left
        // the window.
        cancelCallbacks();
    }
}
