/*
 * A container that treats its children as pages, with one shown at a time. Setting page hides
 * every page except the old and new ones, then slides those two horizontally or simply swaps their
 * visibility. Adding a child repeats this update, so new children stay hidden unless they are the
 * current page. tabListener is called after every update, even one that leaves the page unchanged.
 */
package ly.img.android.pesdk.ui.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import ly.img.android.pesdk.backend.views.abstracts.StateRelativeLayout
import ly.img.android.pesdk.utils.CallbackAnimatorListener

/**
 * This view container helps to handle multiple [views][View] as
 * pages, of which one is shown at a time. Page changes are animated
 * by sliding the pages horizontally.
 */

open class TabContentHolder protected constructor(): StateRelativeLayout(null, null) {

    /**
     * Rebuilt from the children on each access, so page indices follow child order.
     */
    private val pages: List<View>
        get() = List(childCount) { getChildAt(it) }
    var tabListener: (() -> Unit)? = null

    /** Get the number of children of the current ViewGroup for the [ImgLyTabBar] */
    val pageCount: Int
        get() = childCount

    /** The titles of the pages */
    lateinit var pageTitles: List<PageTitle>
        private set

    /** Page to display or that is currently displayed as Int value */
    var page: Int = 0
        set(page) {
            // invalidPage runs before the field is assigned, so it still sees the previous page as
            // oldPage.
            invalidPage(page, field)
            field = page
        }

    private var animator: Animator? = null

    @SuppressLint("ObjectAnimatorBinding")
    private fun invalidPage(page: Int, oldPage: Int = -1) {
        val newView = pages.getOrNull(page)
        val oldView = pages.getOrNull(oldPage)

        for (v in pages) {
            if (v != newView && v != oldView) {
                v.visibility = View.GONE
            }
        }

        if (page != oldPage) {
            if (newView != null && oldView != null) {
                val animatorSet = AnimatorSet()
                // Any running slide is cancelled before the new one is stored, so only one set
                // animates at a time.
                animator?.cancel()
                animator = animatorSet

                val width = width
                // The tolerance of one pixel treats a page that is almost a full width away as off
                // screen, so it restarts from the correct side.
                if (newView.visibility == View.GONE || Math.abs(newView.translationX) >= (width - 1)) {
                    newView.translationX = if (oldPage < page) width.toFloat() else -width.toFloat()
                }

                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(oldView, "translationX", oldView.translationX, if (oldPage < page) -width.toFloat() else width.toFloat()),
                        ObjectAnimator.ofFloat(newView, "translationX", newView.translationX, 0f))

                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.duration = 500L
                // The first callback shows the new page and the last one hides the old page.
                animatorSet.addListener(CallbackAnimatorListener({ newView.visibility = View.VISIBLE }, null, null, null, { oldView.visibility = View.GONE }))
                animatorSet.start()
            } else {
                oldView?.visibility = View.GONE
                newView?.visibility = View.VISIBLE
            }
        }

        tabListener?.invoke()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Called with no old page, so the current page becomes visible and every other child,
        // including the new one unless it is the current page, is hidden.
        invalidPage(page)
    }

    override fun addViewInLayout(child: View?, index: Int, params: ViewGroup.LayoutParams, preventRequestLayout: Boolean): Boolean {
        val status = super.addViewInLayout(child, index, params, preventRequestLayout)
        invalidPage(page)
        return status
    }

    companion object {
    }
}
