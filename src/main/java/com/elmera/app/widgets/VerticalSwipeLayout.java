/*
 * Position lives only in the first child's translationY: offset() reads it as a fraction of the
 * layout height, and moveTo() writes it and reports it to the listener. onInterceptTouchEvent lets
 * taps and small moves reach the children, and takes over a gesture once it passes the touch slop
 * in an allowed direction. onTouchEvent then follows the finger; on release, settle() picks the
 * next state from the offset and the last drag direction. setState notifies the listener only on a
 * real change.
 */
package com.elmera.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The full-screen photo's container: dragging up moves the photo out and the details sheet below
 * it into view (EXPANDED, then FULLY_EXPANDED once the sheet's own scrolling takes over), dragging
 * down from the photo closes it (onCollapsed). The layout is two screens high; the offset reported
 * while dragging is the distance over that height, negative upwards, so -0.5 shows the whole sheet.
 */
public class VerticalSwipeLayout extends FrameLayout {

    public enum State {ORIGINAL, EXPANDED, FULLY_EXPANDED}

    public interface SwipeListener {
        void onSwipeStateChanged(State state);

        void onSwiping(float progress, float state);

        void onCollapsed();
    }

    /** Part of the layout's height a drag must pass to change state. */
    private static final float THRESHOLD = 0.08f;

    /**
     * Distance in pixels a finger must move before a gesture counts as a drag.
     */
    private final int touchSlop;
    private State state = State.ORIGINAL;
    private SwipeListener listener;
    private boolean swipeUpEnabled = true;
    private boolean swipeDownEnabled = true;
    /**
     * Touch Y at ACTION_DOWN; every move computes its target from this and startOffset, not from
     * the previous move.
     */
    private float downY;
    private float startOffset;
    /**
     * True once the current gesture has become a drag; cleared at each down in
     * onInterceptTouchEvent and after release.
     */
    private boolean dragging;
    /**
     * Distance of the latest move from the down point; its sign tells settle which way the finger
     * was going.
     */
    private float lastDy;

    public VerticalSwipeLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVerticalSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public boolean isSwipeUpEnabled() {
        return swipeUpEnabled;
    }

    public void setSwipeUpEnabled(boolean enabled) {
        swipeUpEnabled = enabled;
    }

    public boolean isSwipeDownEnabled() {
        return swipeDownEnabled;
    }

    public void setSwipeDownEnabled(boolean enabled) {
        swipeDownEnabled = enabled;
    }

    /**
     * Shows the details sheet. The sheet the listener shows lays out only after this frame, so the
     * offset is reported once more then.
     */
    public void expand() {
        moveTo(-0.5f);
        setState(State.EXPANDED);
        post(() -> moveTo(offset()));
    }

    /** Back to the photo. */
    public void collapse() {
        moveTo(0f);
        setState(State.ORIGINAL);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Recording the start here lets a drag that is intercepted later continue from
                // where the child already is, for example from -0.5 when the sheet is open.
                startOffset = offset();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                    // Returning true takes the rest of the gesture from the children: they get
                    // ACTION_CANCEL, and later moves come to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                startOffset = offset();
                // Claims the gesture when no child consumed the down, so its moves come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                final float dy = event.getY() - downY;
                lastDy = dy;
                if (!dragging && Math.abs(dy) > touchSlop && canDrag(dy)) {
                    dragging = true;
                }
                if (dragging && getHeight() > 0) {
                    // Example: height 2000, start -0.5 and dy +300 give -0.5 + 0.15 = -0.35; the
                    // clamp keeps the child within half the height either way.
                    final float target = Math.max(-0.5f, Math.min(0.5f, startOffset + dy / getHeight()));
                    moveTo(target);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                } else if (state == State.FULLY_EXPANDED) {
                    setState(State.EXPANDED);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean canDrag(float dy) {
        if (state == State.ORIGINAL) {
            return dy < 0 ? swipeUpEnabled : swipeDownEnabled;
        }
        // An open sheet is closed by dragging it down; dragging it up hands the drags to the
        // sheet's own scrolling (FULLY_EXPANDED).
        return state == State.EXPANDED;
    }

    /**
     * With height 2000 the threshold is 160 px. From ORIGINAL, offset 0.1 calls onCollapsed and
     * -0.1 expands. From EXPANDED, offset -0.4 (above -0.42) collapses, while an upward drag held
     * at the -0.5 clamp becomes FULLY_EXPANDED. Anything smaller snaps back to where it started.
     */
    private void settle() {
        final float offset = offset();
        if (state == State.ORIGINAL && offset > THRESHOLD) {
            if (listener != null) {
                listener.onCollapsed();
            }
        } else if (state == State.ORIGINAL && offset < -THRESHOLD) {
            expand();
        } else if (state == State.EXPANDED && offset > -0.5f + THRESHOLD) {
            collapse();
        } else if (state == State.EXPANDED && lastDy < 0) {
            setState(State.FULLY_EXPANDED);
        } else if (state == State.ORIGINAL) {
            collapse();
        } else {
            expand();
        }
    }

    private float offset() {
        final View child = getChildCount() > 0 ? getChildAt(0) : null;
        // No child, or a height of 0 before layout, reads as 0, which also avoids dividing by
        // zero.
        return child == null || getHeight() == 0 ? 0f : child.getTranslationY() / getHeight();
    }

    private void moveTo(float offset) {
        final View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            child.setTranslationY(offset * getHeight());
        }
        // The listener is told even when there is no child to move.
        if (listener != null) {
            listener.onSwiping(offset, offset);
        }
    }

    private void setState(State newState) {
        // Repeated calls with the same state notify nobody.
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onSwipeStateChanged(newState);
            }
        }
    }
}
