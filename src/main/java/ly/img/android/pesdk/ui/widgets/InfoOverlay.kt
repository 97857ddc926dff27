/*
 * Shows an info panel with a title and text over a host ViewGroup and reports its dismissal
 * through an optional callback. Both the confirm button and a tap on the background go to
 * onConfirmClick, which reports true and then detaches the view. parentView tracks the current
 * host: show attaches and fades in only while it is null, and dismiss resets it so the overlay can
 * be shown again.
 */
package ly.img.android.pesdk.ui.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import resources.LayoutIds
import resources.WidgetIds
import ly.img.android.OverlayIds

/**
 * Convenience class implementing the logic to display a confirm dialog hosted by a layout
 */
class InfoOverlay constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {


    interface InfoResultCallback {
        fun onResult(confirmed: Boolean)
    }

    private val confirmClickListener: View.OnClickListener

    private var resultCallback: InfoResultCallback? = null
    private var parentView: ViewGroup? = null

    init {
        confirmClickListener = View.OnClickListener { onConfirmClick() }

        val view = View.inflate(context, LayoutIds.infoOverlay, this)
        view.requireViewById<View>(WidgetIds.confirmButton).setOnClickListener(confirmClickListener)
        // A background tap counts as a confirmation too, so the callback only ever receives true.
        view.requireViewById<View>(WidgetIds.overlayBackground).setOnClickListener(confirmClickListener)
    }

    private fun onConfirmClick() {
        resultCallback?.onResult(true)
        dismiss();
    }

    /**
     * Set a listener to receive the result of the confirmation as a closure
     *
     * @param listener Closure receiving true on confirmation
     */
    fun setResultListener(listener: (Boolean) -> Unit): InfoOverlay {
        resultCallback = InfoListenerAdapter(listener)
        return this
    }

    private fun dismiss() {
        parentView?.run {
            removeView(this@InfoOverlay)
        }
        parentView = null

    }

    fun show(title: String, content: String, rootView: View) {
        if (parentView == null) {
            // The cast throws ClassCastException if rootView is not a ViewGroup.
            val rootViewG = rootView as ViewGroup

            findViewById<TextView?>(WidgetIds.titleText)?.run { text = title }
            findViewById<TextView?>(WidgetIds.contentText)?.run { text = content }

            id = OverlayIds.infoOverlay
            rootViewG.addView(this)
            parentView = rootViewG

            // Alpha starts at 0 so the 300 ms animation fades the overlay from invisible to fully
            // opaque.
            alpha = 0f
            AnimatorSet().run {
                playTogether(ObjectAnimator.ofFloat(this@InfoOverlay, "alpha", alpha, 1f))
                duration = 300
                start()
            }
        }
    }
}
