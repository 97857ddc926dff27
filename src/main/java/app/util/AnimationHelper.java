/*
 * Static animation helpers. They provide alpha fades for single views, optionally delayed and with
 * a listener, and a fall-down layout animation replayed over a RecyclerView's items.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

public final class AnimationHelper {

    /**
     * Base listener that ignores start and repeat, so a subclass only has to implement
     * onAnimationEnd.
     */
    public static abstract class EmptyAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            /*
             Empty
         */
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            /*
             Empty
         */
        }
    }

    public static void fadeViewWithDelay(final View view, boolean fadeIn, int duration, int delay,
                                         Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(fadeIn ? 0 : 1, fadeIn ? 1 : 0);
        animation.setDuration(duration);
        animation.setStartOffset(delay);
        // Keeps the end alpha after the animation stops, so a faded-out view stays invisible. Its
        // visibility flag is unchanged, so it still takes up layout space.
        animation.setFillAfter(true);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    public static void runLayoutAnimation(final RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        // Rebinding every item triggers a new layout pass, and scheduleLayoutAnimation makes the
        // controller set above run on that pass; an adapter must already be attached.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Same as fadeViewWithDelay with no delay and no listener.
     */
    public static void fadeView(final View view, boolean fadeIn, int duration) {
        fadeViewWithDelay(view, fadeIn, duration, 0, null);
    }
}
