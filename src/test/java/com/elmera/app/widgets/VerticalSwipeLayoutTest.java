/*
 * Drives VerticalSwipeLayout with synthetic touch streams and checks its state, its child's
 * translation and its listener callbacks. setUp builds a 500 x 2000 layout holding one child view
 * and records every state change in states. It sets collapsed when onCollapsed fires. drag sends a
 * down, two moves and an up at x = 250. Each test therefore starts from ORIGINAL with an empty
 * record.
 */
package com.elmera.app.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The full-screen photo's swipes: up shows the information sheet, down from the photo closes it,
 * and a swipe that is switched off does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalSwipeLayoutTest {
    private VerticalSwipeLayout layout;
    private final List<VerticalSwipeLayout.State> states = new ArrayList<>();
    private boolean collapsed;

    @Before
    public void setUp() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new VerticalSwipeLayout(activity);
        layout.addView(new View(activity));
        // The layout is measured and laid out with exact sizes before any touch, so the
        // translations asserted in the tests are taken against a 2000-px-tall layout.
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 500, 2000);
        layout.setVerticalSwipeListener(new VerticalSwipeLayout.SwipeListener() {
            @Override
            public void onSwipeStateChanged(VerticalSwipeLayout.State state) {
                states.add(state);
            }

            @Override
            public void onSwiping(float progress, float state) {
            }

            @Override
            public void onCollapsed() {
                collapsed = true;
            }
        });
    }

    private void drag(float fromY, float toY) {
        final long now = SystemClock.uptimeMillis();
        // All four events share the same downTime and are spaced 10 ms apart. The first move goes
        // to the midpoint, so drag(1500, 1000) passes through 1250 on its way to 1000.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 250, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 250, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 250, toY, 0));
    }

    @Test
    public void swipingUpShowsTheSheetAndDownHidesItAgain() {
        // A 500-px upward drag expands the sheet and leaves the child at about -1000, within a
        // 1-px tolerance.
        drag(1500, 1000);
        assertEquals(VerticalSwipeLayout.State.EXPANDED, layout.getState());
        assertEquals(-1000f, layout.getChildAt(0).getTranslationY(), 1f);

        // The same downward drag that closes the photo from ORIGINAL only returns to ORIGINAL
        // here, from EXPANDED, without onCollapsed.
        drag(500, 1000);
        assertEquals(VerticalSwipeLayout.State.ORIGINAL, layout.getState());
        assertEquals(0f, layout.getChildAt(0).getTranslationY(), 1f);
        assertFalse(collapsed);
    }

    @Test
    public void swipingDownFromThePhotoClosesIt() {
        // From ORIGINAL a 500-px downward drag calls onCollapsed, and the state stays ORIGINAL.
        drag(500, 1000);
        assertTrue(collapsed);
        assertEquals(VerticalSwipeLayout.State.ORIGINAL, layout.getState());
    }

    @Test
    public void aSwipeThatIsOffDoesNothing() {
        layout.setSwipeUpEnabled(false);
        drag(1500, 1000);
        assertEquals(VerticalSwipeLayout.State.ORIGINAL, layout.getState());
        // With swipe up off, the upward drag leaves the state unchanged and sends no state change
        // to the listener.
        assertTrue(states.isEmpty());

        // A short move stays below the threshold and springs back.
        layout.setSwipeUpEnabled(true);
        // A move of only 50 px, from 1500 to 1450.
        drag(1500, 1450);
        assertEquals(VerticalSwipeLayout.State.ORIGINAL, layout.getState());
    }
}
