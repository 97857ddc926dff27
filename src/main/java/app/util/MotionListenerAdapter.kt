/*
 * Implements MotionLayout transition callbacks as empty methods, so subclasses override only what
 * they need. onTransitionChange is left unimplemented, so each subclass must still provide it.
 */
package app.util

import androidx.constraintlayout.motion.widget.MotionLayout

abstract class MotionListenerAdapter : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}

    override fun onTransitionTrigger(
        motionLayout: MotionLayout,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}
}
