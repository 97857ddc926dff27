package animation;

import animator.PositionAnimator;

/**
 * Exposes the PositionAnimator owned by the implementing object.
 */
public interface PositionAnimatorHolder {
    PositionAnimator getPositionAnimator();
}
