package ly.img.android.pesdk.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import gm.SeekSliderStyleable
import jm.ListItemAnimator
import ly.img.android.pesdk.backend.views.abstracts.AbstractUIRecyclerView
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.NullRecyclerAdapter
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter

/**
 * The HorizontalListView could display an horizontal list.
 */
open class HorizontalListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : AbstractUIRecyclerView(context, attrs, defStyle) {

    /**
     * Will return the LinearLayoutManager of the ViewList.
     *
     * @return LinearLayoutManager
     */
    val linearLayoutManager: LinearLayoutManager
    /**
     * Two reusable rects, left and right edge, refilled on each layout so onLayout allocates
     * nothing new.
     */
    private val systemGestureRects = listOf(Rect(), Rect())
    /**
     * Horizontal fling velocity is scaled by this factor before reaching the base fling, so 0.5
     * turns a 4000 px/s fling into 2000.
     */
    protected var velocityMultiplier = 0.5

    init {
        // A placeholder adapter is set before any real one so the list never runs with a null
        // adapter.
        @Suppress("LeakingThis")
        super.setAdapter(NullRecyclerAdapter())
        var animated = false
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                    attrs,
                    SeekSliderStyleable.HorizontalListView,
                    defStyle, 0)

            animated = a.getBoolean(SeekSliderStyleable.HorizontalListView_animated, animated)
        }
        // The layout manager is assigned before setAnimated so the item animator is set up on a
        // list that already has its layout.
        linearLayoutManager = LinearLayoutManager(context)
        setLayoutManager(linearLayoutManager.apply {
            setOrientation(0)
            setItemPrefetchEnabled(true)
            setInitialPrefetchItemCount(0)
        })
        setAnimated(animated)
    }

    /**
     * Scrolls the list to `entity` with the given offset.
     *
     * @param entity item to scroll to
     */
    open fun scrollToItem(entity: AdapterItem, offset: Int) {
        val adapter = getAdapter()
        if (adapter is ViewHolderAdapter) {
            val position = adapter.indexOf(entity)
            linearLayoutManager.scrollToPositionWithOffset(position, offset)
        }
    }

    /**
     * Scrolls so that `item` becomes visible.
     *
     * @param item item to show
     */
    open fun scrollItemToVisibleArea(
        item: AdapterItem,
        smooth: Boolean = false,
        scrollNext: Boolean = true
    ) {
        val adapter = getAdapter()
        if (adapter is ViewHolderAdapter) {
            // A negative value here is taken to mean no layout has finished yet, so the scroll is
            // deferred until the next completed layout.
            if (linearLayoutManager.findFirstVisibleItemPosition() >= 0) {
                val position = adapter.indexOf(item)
                when {
                    smooth -> smoothScrollToPosition(position)
                    scrollNext && childCount > 0 ->
                        // scroll in direction to the next item
                        smoothScrollToPosition(Math.min(position + 1, adapter.itemCount - 1))
                    else -> {
                        // With scrollNext, targets the item after the requested one, clamped to the
                        // last index, so the next item is peeked into view; with 5 items and
                        // position 4 this stays 4. Otherwise the requested item itself is targeted.
                        val pos = if (scrollNext) Math.min(position + 1, adapter.itemCount - 1) else position
                        val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                        // The jump only happens when the target lies outside the visible range, so
                        // an already visible item never causes a scroll.
                        if (pos !in firstVisiblePosition..lastVisiblePosition) {
                            linearLayoutManager.scrollToPositionWithOffset(pos, 0)
                        }
                    }
                }

            } else {
                // The listener replays the same call with identical arguments after layout, then
                // clears itself so it fires only once.
                linearLayoutManager.setLayoutCompletedListener(object : OnLayoutCompletedListener {
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        scrollItemToVisibleArea(item, smooth, scrollNext)
                        //Disable listener for future state update
                        linearLayoutManager.setLayoutCompletedListener(null)
                    }
                })
            }
        }
    }

    /**
     * Enables animation of collection changes
     */
    fun enableItemAnimator() {
        itemAnimator = ListItemAnimator().apply {
            // Set animation Durations
            addDuration = 300L
            changeDuration = 0L
            moveDuration = 300L
            removeDuration = 300L
        }
    }

    /**
     * Start a smooth scroll to the given position
     *
     * @param position to scroll
     * @param centered if item should be centered
     */
    open fun startSmoothScroll(position: Int, centered: Boolean) {

        // List of used scroller with specific parameter
        val scroller: RecyclerView.SmoothScroller = if (centered) CenterSmoothScroller(context)
        else ConstantSpeedScroller(context)

        // Sets the position where to scroll to
        scroller.targetPosition = position

        // Start smooth scroll
        layoutManager?.startSmoothScroll(scroller)
    }

    /**
     * Every smooth scroll goes through the constant speed scroller and is never centered.
     */
    override fun smoothScrollToPosition(position: Int) {
        startSmoothScroll(position, false)
    }

    /**
     * Only the X velocity is scaled; the vertical velocity passes through unchanged.
     */
    override fun fling(velocityX: Int, velocityY: Int) = super.fling((velocityX * velocityMultiplier).toInt(), velocityY)

    /**
     * Set the {@link Adapter} to provide child views to be displayed within this
     * RecyclerView. Will remove and recycle all views sourced from the previous Adapter.
     *
     * @param adapter Adapter that will provide views for this RecyclerView's children
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(adapter)
    }

    /**
     * The placeholder adapter is swapped in before detaching so the real adapter and its views are
     * released from this list.
     */
    override fun onDetachedFromWindow() {
        super.setAdapter(NullRecyclerAdapter())
        super.onDetachedFromWindow()
    }

    /**
     * Sets the LayoutManager; subclasses can not override this.
     *
     * @param layout the LayoutManager to use
     */
    final override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        @Suppress("RedundantSetter")
        super.setLayoutManager(layout)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // System gesture insets exist only from API 29, so the exclusion rects are set only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Works only for android 10
            val systemGestureExclusionInsets =
                    rootView.rootWindowInsets.systemGestureInsets

            // Left strip covering the system gesture inset over the full view height, so
            // horizontal drags there reach the list.
            systemGestureRects[0].set(
                    0,
                    0,
                    systemGestureExclusionInsets.left,
                    height)
            // Matching strip on the right edge; with width 1080 and a right inset of 40 it spans x
            // 1040 to 1080.
            systemGestureRects[1].set(
                    width - systemGestureExclusionInsets.right,
                    0,
                    width,
                    height)

            systemGestureExclusionRects = systemGestureRects
        }
    }

    /**
     * Helper class to handle smooth scrolling that centers the target item
     */
    private class CenterSmoothScroller(context: Context) : ConstantSpeedScroller(context) {
        /**
         * Scrolls to center
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the shift that lines up the view center with the box center; box 0..1000 and
            // view 100..300 give 500 - 200 = 300.
            val dtStart = boxEnd - boxStart
            val view = viewEnd - viewStart
            val dtEnd = viewStart + view / 2
            val dtCenter = dtStart / 2 + boxStart
            return dtCenter - dtEnd
        }
    }

    /**
     * Helper class to handle smooth scrolling with a constant linear speed
     */
    private open class ConstantSpeedScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * The time for distances under 1 px is 5 ms and for anything else a flat 60 ms, whatever
         * the distance.
         */
        protected override fun calculateTimeForScrolling(dx: Int): Int = if (dx < 1) 5 else 60
    }

    /**
     * Sets a [ViewHolderAdapter] as adapter of this list.
     *
     * @param adapter The new adapter to set, or null to set no adapter
     */
    open fun setAdapter(adapter: ViewHolderAdapter?) {
        super.setAdapter(adapter as RecyclerView.Adapter<*>?)
    }

    /**
     * Used to set Animation.
     *
     * @param animated should this view be animated
     */
    fun setAnimated(animated: Boolean) {
        if (animated) {
            enableItemAnimator()
        } else {
            itemAnimator = null
        }
    }

    /**
     * If this item is not in the visible area of the horizontal list view. The list is scrolling
     * to that item.
     *
     * @param abstractItem This item is scrolled into visible area.
     */
    fun scrollItemIntoView(abstractItem: AdapterItem) {
        scrollItemToVisibleArea(abstractItem)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Touches are dropped when the event time equals the shared lastEventTime or when more
        // than one pointer is down.
        return if(lastEventTime != ev.eventTime && ev.pointerCount == 1 ){
            super.onTouchEvent(ev)
        }else{
            false
        }
    }

    companion object {
        /**
         * Shared across all instances; it is -1 until something else records an event time.
         */
        @JvmField
        var lastEventTime: Long = -1
    }

    /**
     * A interface for a callback to calculate an smooth scroll process on [HorizontalListView].
     */
    interface OnLayoutCompletedListener {
        /**
         * Callback for an completed layout process
         *
         * @param state current RecyclerView.State
         */
        fun onLayoutCompleted(state: RecyclerView.State?)

    }

    /**
     * A LinearLayoutManager to support the custom [RecyclerView.State] callback to scroll item
     * into view, immediately after layout process.
     */
    inner class LinearLayoutManager(context: Context?) : androidx.recyclerview.widget.LinearLayoutManager(context) {
        private var layoutCompletedListener: OnLayoutCompletedListener? = null

        /**
         * The listener runs after every completed layout until it is cleared.
         */
        override fun onLayoutCompleted(state: RecyclerView.State) {
            super.onLayoutCompleted(state)
            layoutCompletedListener?.onLayoutCompleted(state)
        }

        /**
         * Used by [HorizontalListView] to calculate an scroll process, immediately after the list view
         * is layout.
         *
         * @param layoutCompletedListener is null after the callback is fired
         */
        fun setLayoutCompletedListener(layoutCompletedListener: OnLayoutCompletedListener?) {
            this.layoutCompletedListener = layoutCompletedListener
        }

    }

}
