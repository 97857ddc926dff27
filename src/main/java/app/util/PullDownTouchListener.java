/*
 * Lets a ScrollView, ListView or RecyclerView be pulled past its top edge. Once the content is at
 * the top and the finger moves down, the container's own touch is cancelled and a moving view is
 * shifted by a damped offset, then animated back to zero on release. onTouch carries one gesture
 * across events through the anchor, the pulling flags and the tracked pointer, and recordStart
 * lets a new touch grab a view that is still shifted without a jump.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Provides pull down of views such as lists and scroll views
 */
public class PullDownTouchListener implements View.OnTouchListener {

    /**
     * The view that is shifted: either the container itself or a child found by id.
     */
    private final View movingView;
    /**
     * The view whose scroll position decides whether a pull may start.
     */
    private final View container;

    private final TranslationListener listener;

    /**
     * Finger y from which yDiff is measured; while the content can still scroll it follows the
     * finger, so a pull starts from zero when the edge is reached.
     */
    private float anchorY;

    private boolean pullingDown;
    private boolean pullingUp;
    private boolean gestureStarted = false;

    private final Interpolator interpolator = new DecelerateInterpolator(3);

    /**
     * -99 marks that no pointer is tracked; a MOVE seen in that state starts a new gesture.
     */
    private int activePointerId = -99;
    private float lastY = -99;
    /**
     * Only values above zero limit the offset; the default -99 leaves it unbounded.
     */
    private int maxOffset = -99;

    /**
     * A childViewId of -1 makes the container itself move.
     */
    private PullDownTouchListener(View view, int childViewId, TranslationListener listener) {
        this.container = view;
        this.movingView = childViewId != -1
                ? view.findViewById(childViewId)
                : view;
        this.listener = listener;
    }

    /**
     * Empty adapters, missing layout managers and other container types count as not at the
     * bottom. A ScrollView is at the bottom when its last child's bottom equals the scrolled
     * viewport bottom, e.g. child bottom 1500, height 1000, scrollY 500.
     */
    private boolean isAtBottom() {
        if (container instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) container;
            View child = scrollView.getChildAt(scrollView.getChildCount() - 1);
            int diff = (child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
            return diff == 0;
        } else if (container instanceof ListView) {
            ListView listView = (ListView) container;
            if (listView.getAdapter() != null && listView.getAdapter().getCount() > 0) {
                return listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1 &&
                        listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight();
            }
        } else if (container instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) container;
            if (recyclerView.getAdapter() != null && recyclerView.getLayoutManager() != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter.getItemCount() > 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(
                                null
                        );
                        // With a staggered grid, it is enough that any span's last fully visible
                        // item is the last adapter item.
                        for (int pos : positions) {
                            if (pos == adapter.getItemCount() - 1) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Mirrors isAtBottom: a ListView needs its first item's top at or below the list top, and a
     * RecyclerView needs its first item completely visible; anything else counts as not at the
     * top.
     */
    private boolean isAtTop() {
        if (container instanceof ScrollView) {
            return ((ScrollView) container).getScrollY() == 0;
        } else if (container instanceof ListView) {
            ListView listView = (ListView) container;
            if (listView.getAdapter() != null && listView.getAdapter().getCount() > 0) {
                return listView.getFirstVisiblePosition() == 0 &&
                        listView.getChildAt(0).getTop() >= 0;
            }
        } else if (container instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) container;
            if (recyclerView.getAdapter() != null && recyclerView.getLayoutManager() != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter.getItemCount() > 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPositions(
                                null
                        );
                        for (int pos : positions) {
                            if (pos == 0) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    private void recordStart(MotionEvent event) {
        lastY = event.getY(event.getActionIndex());
        activePointerId = event.getPointerId(0);

        // The offset is the drag raised to 0.8, so raising the current translation to 1.25
        // recovers the drag distance: translation 39 gives 97, anchoring 97 px above the finger.
        // The running snap-back is cancelled so it does not fight the drag.
        if (movingView.getTranslationY() > 0) {
            anchorY = lastY - (int) Math.pow(movingView.getTranslationY(), 1.25);
            movingView.animate().cancel();
        } else if (movingView.getTranslationY() < 0) {
            anchorY = lastY + (int) Math.pow(-movingView.getTranslationY(), 1.25);
            movingView.animate().cancel();
        } else {
            anchorY = lastY;
        }
    }

    /**
     * Stops ancestors from intercepting and sends the view a copy of the event as ACTION_CANCEL,
     * ending its own scrolling and pressed state; the cast requires the touched view to be a
     * ViewGroup.
     */
    private void cancelChildTouch(View v, MotionEvent event) {
        ((ViewGroup) v).requestDisallowInterceptTouchEvent(true);
        MotionEvent cancellation = MotionEvent.obtain(event);
        cancellation.setAction(MotionEvent.ACTION_CANCEL |
                event.getActionIndex()
                        << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        v.onTouchEvent(cancellation);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_UP:
                // The view slides back to zero over 600 ms, and the listener hears every animation
                // frame, not just the end.
                activePointerId = -99;
                movingView.animate()
                        .setInterpolator(interpolator)
                        .translationY(0)
                        .setDuration(600)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                ((ValueAnimator) animation).addUpdateListener(animator -> {
                                    notifyTranslation(animator);
                                });
                                super.onAnimationStart(animation);
                            }

                            private void notifyTranslation(ValueAnimator animator) {
                                if (PullDownTouchListener.this.listener != null) {
                                    PullDownTouchListener.this.listener.onTranslationChanged(
                                            PullDownTouchListener.this.movingView.getTranslationY()
                                    );
                                }
                            }
                        });
                // Clears the gesture so the next DOWN starts fresh; returning false lets the view
                // still receive the UP.
                anchorY = 0;
                pullingDown = false;
                pullingUp = false;
                gestureStarted = false;
                return false;
            case MotionEvent.ACTION_DOWN:
                // The container still gets the DOWN so a normal tap or scroll can follow; if
                // nothing is shifted, the listener stays out of the way.
                recordStart(event);
                v.onTouchEvent(event);
                gestureStarted = true;
                if (movingView.getTranslationY() == 0) return false;
                //A view that is still translated goes on being dragged as on a move
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no tracked pointer, such as after CANCEL or when the DOWN was not
                // seen, starts the gesture here.
                if (activePointerId == -99) {
                    recordStart(event);
                    gestureStarted = true;
                }

                float y = event.getY(event.findPointerIndex(activePointerId));
                // While the content is away from both edges, or on the first move of a gesture,
                // the anchor tracks the finger and the event goes to the view so it scrolls
                // normally.
                if ((!isAtTop() && !isAtBottom()) || !gestureStarted) {
                    if (!gestureStarted) {
                        gestureStarted = true;
                    }
                    anchorY = y;
                    v.onTouchEvent(event);
                    return false;
                }

                float yDiff = y - anchorY;

                // Only a downward drag with the content at the top starts a pull; the child's
                // touch is cancelled so it does not also scroll.
                if (Math.abs(yDiff) > 0 && isAtTop() && yDiff > 0) {
                    pullingDown = true;
                    cancelChildTouch(v, event);
                }

                if (pullingDown || pullingUp) {
                    if (yDiff <= 0 && pullingDown || yDiff >= 0 && pullingUp) { //User swiped in the other direction. Restore
                        anchorY = 0;
                        pullingDown = false;
                        pullingUp = false;
                        gestureStarted = false;
                        // The view's touch was cancelled when the pull began, so a synthetic DOWN
                        // at this point lets it resume scrolling from here.
                        MotionEvent downEvent = MotionEvent.obtain(event);
                        downEvent.setAction(MotionEvent.ACTION_DOWN |
                                event.getActionIndex()
                                        << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                        v.onTouchEvent(downEvent);
                        return false;
                    }

                    // Keeps the sign of yDiff and damps its size with a 0.8 power: a 32 px drag
                    // moves the view 16 px, and a 100 px drag moves it 39 px.
                    int offset = (int) (yDiff / Math.abs(yDiff) * Math.pow(Math.abs(yDiff), 0.8F));

                    // With maxOffset 50, an offset of 80 becomes 50 and -80 becomes -50.
                    if (maxOffset > 0) {
                        if (offset < 0) {
                            offset = Math.max(-maxOffset, offset);
                        } else {
                            offset = Math.min(maxOffset, offset); //Limit it if coming from above
                        }
                    }

                    movingView.setTranslationY(offset);
                    if (listener != null) {
                        listener.onTranslationChanged(
                                movingView.getTranslationY()
                        );
                    }
                    return true;
                }

                break;
            // Only the pointer is forgotten; any shift stays until a later UP animates it back.
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -99;
                return false;
            // When the tracked finger lifts, tracking moves to another pointer (index 1 if index 0
            // lifted, else index 0). The anchor is then rebuilt as in recordStart so the view does
            // not jump.
            case MotionEvent.ACTION_POINTER_UP: {
                int actIndex = event.getActionIndex();

                if (event.getPointerId(actIndex) == activePointerId) {
                    final int newIndex = actIndex == 0 ? 1 : 0;
                    lastY = event.getY(newIndex);
                    activePointerId = event.getPointerId(newIndex);

                    if (movingView.getTranslationY() > 0) {
                        anchorY = lastY - (int) Math.pow(movingView.getTranslationY(), 1.25);
                        movingView.animate().cancel();
                    } else if (movingView.getTranslationY() < 0) {
                        anchorY = lastY + (int) Math.pow(-movingView.getTranslationY(), 1.25);
                        movingView.animate().cancel();
                    }
                }
            }
        }

        return false;
    }

    public static PullDownTouchListener createDefault(View container,
                                                      TranslationListener listener) {
        return create(container, -1, listener);
    }

    public static PullDownTouchListener create(View container,
                                               int childViewId,
                                               TranslationListener listener) {
        return new PullDownTouchListener(container, childViewId, listener);
    }

    /**
     * Zero or a negative value removes the limit.
     */
    public void setMaxOffset(int offset) {
        this.maxOffset = offset;
    }

    /**
     * Called with each new translation while dragging and on every frame of the snap back.
     */
    public interface TranslationListener {
        void onTranslationChanged(float newTranslation);
    }
}
