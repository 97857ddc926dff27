/*
 * A ScrollView whose touch handling its owner can switch off as a whole through
 * setScrollingEnabled.
 */
package com.elmera.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The gallery's info sheet. Its own scrolling can be switched off, so that vertical drags go to
 * the swipe layout around it until the sheet is fully expanded.
 */
public class ContentInfoScrollView extends ScrollView {

    private boolean scrollingEnabled = true;

    public ContentInfoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled this returns false, so the gesture is never taken from the children.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled the event is left unconsumed, so it passes up to the parent views instead
        // of scrolling this one.
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
