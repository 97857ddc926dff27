// Stand-in for the photo editor SDK's animator listener that shows a view while it fades in and hides it once it
// has faded out.
package support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ToolVisibilityListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = if (view.alpha <= 0f) View.INVISIBLE else View.VISIBLE
    }
}
