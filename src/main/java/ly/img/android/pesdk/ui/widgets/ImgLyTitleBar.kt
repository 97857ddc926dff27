/*
 * A title area that swaps its content with a vertical slide and fade. It shows either a text view
 * inflated into the content container or the tab bar linked to a TabContentHolder. The views list
 * works as a stack whose last entry is the view currently shown. onStateHandlerAttached seeds that
 * list with the tab bar and one blank, invisible text view. Each setTitle call takes the last
 * entry, acquires a new view and animates between the two; the animation listener then drops the
 * old view from the list and, for text views, from the container. updateTitle and
 * updateTitleAnimated feed setTitle from UiState.progressState.
 */
package ly.img.android.pesdk.ui.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import gm.LayoutIds
import gm.SeekSliderStyleable
import gm.WidgetIds
import hm.InflaterUtils
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.views.abstracts.StateFrameLayout
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.utils.CallbackAnimatorListener
import qm.ViewFinder

/**
 * This view shows the current configured title.
 *
 * It is designed to animate the content changes like
 * - top to bottom
 * - bottom to top
 *
 * Besides plain text titles it can also show the [ImgLyTabBar] of a [TabContentHolder].
 */

open class ImgLyTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : StateFrameLayout(context, attrs, defStyleAttr) {

    /**
     * The states are resolved lazily, on first use, because stateHandler is only usable once the
     * view is attached to one.
     */
    private val uiStateLazy = lazy { stateHandler.getState(UiState::class.java) }
    private val menuStateLazy = lazy { stateHandler.getState(UiStateMenu::class.java) }
    private val uiState: UiState
        get() = uiStateLazy.value
    private val menuState: UiStateMenu
        get() = menuStateLazy.value

    /**
     * The ID of the TabContentHolder which should be used for the TabBar
     *
     * @see TabContentHolder
     */
    private val tabContentId: Int

    /**
     * The TabContentHolder which is used for the TabBar
     *
     * @see TabContentHolder
     */
    private var tabContentHolder: TabContentHolder? = null

    private val inflater: LayoutInflater
    private val contentContainer: ViewGroup?
    private val tabBar: ImgLyTabBar?
    private val views = ArrayList<View>()

    /**
     * The first setTitle call reuses the blank text view created at attach instead of animating to
     * a new one.
     */
    private var isFirstUpdate = true

    init {
        inflater = InflaterUtils.themedInflater(context, defStyleAttr)
        inflater.inflate(LayoutIds.titleBar, this)
        contentContainer = findViewById(WidgetIds.contentContainer)
        tabBar = findViewById(WidgetIds.tabBar)

        val array = context.theme.obtainStyledAttributes(attrs, SeekSliderStyleable.titleBar, defStyleAttr, 0)
        // The id is 0 when the attribute is missing, which skips linking the tab bar at attach.
        tabContentId = array.getResourceId(SeekSliderStyleable.titleBarTabContent, 0)
        array.recycle()
    }

    /**
     * The tab bar is used only when it is requested, present and linked to a holder; that single
     * instance is appended again each time. Text views are inflated fresh at index 0, so they sit
     * beneath existing children. Without a container, a detached TextView is returned and is not
     * tracked in views.
     */
    private fun acquireView(hasTabBar: Boolean): View {
        val holder = tabContentHolder

        if (hasTabBar && tabBar != null && holder != null) {
            views.add(tabBar)
            tabBar.alpha = 1f
            return tabBar
        } else {
            val contentContainerLocal: ViewGroup? = contentContainer

            if (contentContainerLocal != null) {
                val view = (inflater.inflate(LayoutIds.titleBarText, contentContainerLocal, false) as TextView)
                contentContainerLocal.addView(view, 0)
                views.add(view)
                return view
            } else {
                return TextView(context)
            }
        }
    }

    /**
     * Example: with a bar height of 100 and TOP_TO_BOTTOM, the old view fades and moves to +50
     * while the new one slides from -50 to 0. BOTTOM_TO_TOP mirrors the signs.
     */
    private fun animateTransition(from: View, to: View, direction: AnimationDirection) {
        val intoFromSpace = height.toFloat()

        val animatorSet = AnimatorSet()
        when (direction) {
            AnimationDirection.TOP_TO_BOTTOM -> {
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(from, "alpha", from.alpha, 0f),
                        ObjectAnimator.ofFloat(to, "alpha", 0f, to.alpha),
                        ObjectAnimator.ofFloat(from, "translationY", from.translationY, intoFromSpace / 2f),
                        ObjectAnimator.ofFloat(to, "translationY", -intoFromSpace / 2f, 0f)
                )
            }
            AnimationDirection.BOTTOM_TO_TOP -> {
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(from, "alpha", from.alpha, 0f),
                        ObjectAnimator.ofFloat(to, "alpha", 0f, to.alpha),
                        ObjectAnimator.ofFloat(from, "translationY", from.translationY, -intoFromSpace / 2f),
                        ObjectAnimator.ofFloat(to, "translationY", intoFromSpace / 2f, 0f)
                )
            }
        }
        // The animators above already captured to.alpha as their end value. Zeroing it afterwards
        // hides the new view until the fade starts, and it then fades back to its previous alpha.
        to.alpha = 0f
        // The callback drops the old view from the stack and removes text views from the
        // container; the tab bar stays a child because it belongs to the inflated layout.
        animatorSet.addListener(CallbackAnimatorListener(null, {
            views.remove(from)
            if (from is TextView) {
                contentContainer?.removeView(from)
            }
        }))
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 500L
        animatorSet.start()
    }

    override fun onStateHandlerAttached(stateHandler: StateHandler) {
        super.onStateHandlerAttached(stateHandler)

        // A tab content id that does not resolve to a TabContentHolder throws. The tab bar is put
        // at index 0 so the text view added next becomes the top of the stack.
        if (tabContentId != 0 && tabBar != null) {
            val holder = ViewFinder.findView(this, tabContentId) as? TabContentHolder
                    ?: throw RuntimeException("Only ImgLyTabContentHolder is supported for as tabContent.")

            tabContentHolder = holder
            tabBar.tabContentHolder = holder
            views.add(0, tabBar)
        }

        // The blank, invisible text view becomes the fromView that the first setTitle call reuses.
        val view = acquireView(false)
        if (view is TextView) {
            view.text = ""
        }

        view.visibility = View.INVISIBLE

    }

    /**
     * Update the content title from UiState.progressState
     * with no animation.
     */
    protected open fun updateTitle() {
        // Nothing happens without a progress state; the tab bar is chosen only when the menu is at
        // its root.
        uiState.progressState?.let { progress ->
            setTitle(progress.title, isRollUp = false, hasTabBar = menuState.isAtRoot)
        }
    }

    /**
     * Update the content title from UiState.progressState
     * with animation. The animation will
     * roll up the new content from the bottom.
     */
    protected open fun updateTitleAnimated() {
        uiState.progressState?.let { progress ->
            setTitle(progress.title, isRollUp = true, hasTabBar = menuState.isAtRoot)
        }
    }

    /**
     * Update or animate the view the content.
     *
     * @param title The new CharSequence ot display as title.
     * @param isRollUp Animate the update and roll up the the content from the bottom.
     * @param hasTabBar Use the [tabBar] instead of the [contentContainer] holder.
     */
    fun setTitle(title: CharSequence, isRollUp: Boolean, hasTabBar: Boolean) {
        // Reading the last entry needs at least one view in the stack, which
        // onStateHandlerAttached provides, so calling this before attach throws.
        contentContainer ?: return
        val fromView = views[views.size - 1]
        val view = if (isFirstUpdate) {
            isFirstUpdate = false
            fromView
        } else
            acquireView(hasTabBar)

        (view as? TextView)?.text = title
        view.visibility = View.VISIBLE
        // No transition runs when the new view is the old one, as on the first update.
        if (fromView !== view) {
            if (isRollUp) {
                animateTransition(fromView, view, direction = AnimationDirection.BOTTOM_TO_TOP)
            } else {
                animateTransition(fromView, view, direction = AnimationDirection.TOP_TO_BOTTOM)
            }
        }
    }

    enum class AnimationDirection {
        TOP_TO_BOTTOM,
        BOTTOM_TO_TOP
    }

    companion object {
    }
}
