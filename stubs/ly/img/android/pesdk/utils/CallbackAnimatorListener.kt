// Stand-in for the photo editor SDK's animator listener that runs the given blocks.
package ly.img.android.pesdk.utils

import android.animation.Animator

class CallbackAnimatorListener(
    private val onStart: (() -> Unit)? = null,
    private val onEnd: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onRepeat: (() -> Unit)? = null,
    private val onFinish: (() -> Unit)? = null,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
        onFinish?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
        onCancel?.invoke()
        onFinish?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.invoke()
    }
}
