/*
 * Exposes a ViewPositionAnimator through one getter for the types that implement it.
 */
package animation;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

public interface PositionAnimatorHolder {
    ViewPositionAnimator getPositionAnimator();
}
