/*
 * ViewPager that can have swiping turned off and that reports confirmed single taps to a listener.
 * Every touch event passes through a GestureDetector in dispatchTouchEvent before normal dispatch.
 * Because of that, taps are still detected while paging is disabled and while child views consume
 * the event. The intercept and touch handlers forward to ViewPager only when pagingEnabled is true
 * and otherwise decline the event.
 */
package com.elmera.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;
    /**
     * Created as a field initializer, which runs after the superclass constructor, so getContext()
     * already returns the view's context.
     */
    private final GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener());

    private OnPageTapListener tapListener;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees the whole stream before children or the pager handle it. Its result is
        // ignored, so tap detection never changes how the event is dispatched.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            // errors thrown by the superclass while intercepting are ignored
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Returning false when paging is off, or after a swallowed exception, leaves the gesture
        // to the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        // With paging off the pager does not consume touches, so swipes do not change the page.
        return false;
    }

    public void setCustomViewPageGestureTapListener(OnPageTapListener tapListener){
        this.tapListener = tapListener;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // onSingleTapConfirmed fires only after the double-tap timeout has passed without a
            // second tap, so a double tap does not reach the listener.
            if(CustomViewPager.this.tapListener != null)
                tapListener.onSingleTapConfirmed(e);

            return true;
        }
    }

    public interface OnPageTapListener{
        void onSingleTapConfirmed(MotionEvent e);
    }
}
