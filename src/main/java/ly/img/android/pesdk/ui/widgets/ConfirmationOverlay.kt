package ly.img.android.pesdk.ui.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import resources.LayoutIds
import resources.WidgetIds
import ly.img.android.OverlayIds

/**
 * Convenience class implementing the logic to display a confirm/cancel dialog hosted by a layout
 */
open class ConfirmationOverlay @JvmOverloads constructor(context: Context)
    : RelativeLayout(context) {

    /**
     * Receives true when the confirm button is clicked, false when the cancel button or the
     * background is clicked.
     */
    interface ConfirmResultCallback {
        fun onResult(confirmed: Boolean)
    }

    private val cancelClickListener: View.OnClickListener
    private val confirmClickListener: View.OnClickListener

    private var resultCallback: ConfirmResultCallback? = null
    private var parentView: ViewGroup? = null

    init {
        cancelClickListener = View.OnClickListener { onCancelClick() }
        confirmClickListener = View.OnClickListener { onConfirmClick() }

        val view = View.inflate(context, LayoutIds.confirmationOverlay, this)
        view.requireViewById<View>(WidgetIds.confirmButton).setOnClickListener(confirmClickListener)
        view.requireViewById<View>(WidgetIds.cancelButton).setOnClickListener(cancelClickListener)
        // A tap on the background outside the dialog counts as a cancel, so the callback gets
        // false.
        view.requireViewById<View>(WidgetIds.overlayBackground).setOnClickListener(cancelClickListener)
    }

    private fun onConfirmClick() {
        // The callback runs before the overlay is removed from its parent, so it can still find
        // this view in the hierarchy.
        resultCallback?.onResult(true)
        dismiss();
    }

    private fun onCancelClick() {
        resultCallback?.onResult(false)
        dismiss();
    }

    /**
     * Set a listener to receive the result of the confirmation as a closure
     *
     * @param listener Closure receiving true on confirmation, otherwise false
     */
    open fun setResultListener(listener: (Boolean) -> Unit): ConfirmationOverlay {
        resultCallback = ConfirmListenerAdapter(listener)
        return this
    }

    /**
     * Dismiss this overlay view
     */
    open fun dismiss() {
        // Only acts while attached; parentView is cleared here so a second dismiss does nothing
        // and the overlay can be attached again.
        parentView?.run {
            removeView(this@ConfirmationOverlay)
            parentView = null
        }
    }

    /**
     * Attach this confirmation overlay to the specified view, with a fade in animation
     * @param rootView The view which hosts the confirmation overlay
     */
    open fun attachAndFadeIn(rootView: View) {
        // A second call while the overlay is attached is ignored, so it is never added to a parent
        // twice.
        if (parentView == null) {
            // The cast throws ClassCastException if rootView is not a ViewGroup.
            val rootViewG = rootView as ViewGroup
            // Assigning the fixed id lets dismissIfShown find this overlay under the root view.
            id = OverlayIds.confirmationOverlay

            rootViewG.addView(this)
            parentView = rootViewG

            alpha = 0f
            AnimatorSet().run {
                // Alpha is 0 at this point, so the fade runs from fully transparent to opaque over
                // 300 ms.
                playTogether(ObjectAnimator.ofFloat(this@ConfirmationOverlay, "alpha", alpha, 1f))
                duration = 300
                start()

            }
        }
    }

    /**
     * Show this confirmation overlay on the specified root view, with title, content, and button titles
     * an optional params.
     * @param rootView The view to host the confirmation overlay
     * @param title Optional title String
     * @param content Optional text content String
     * @param confirmText Optional confirm button title String
     * @param cancelText Optional cancel button title String
     */
    open fun show(rootView: View, title: String? = null, content: String? = null, confirmText: String? = null,
             cancelText: String? = null) {
        // Null arguments leave the text from the inflated layout in place.
        title?.run { findViewById<TextView?>(WidgetIds.titleText)?.text = this }
        content?.run { findViewById<TextView?>(WidgetIds.contentText)?.text = this }
        confirmText?.run { findViewById<TextView?>(WidgetIds.confirmButton)?.text = this }
        cancelText?.run { findViewById<TextView?>(WidgetIds.cancelButton)?.text = this }
        attachAndFadeIn(rootView)
    }

    companion object {
        /**
         * Dismiss a confirmation overlay if it's present in the given root view
         * @param rootView The root view which may have a confirmation overlay
         * @return True if an overlay was found and dismissed
         */
        fun dismissIfShown(rootView: View): Boolean {
            (rootView as ViewGroup).run {
                (findViewById<View>(OverlayIds.confirmationOverlay) as? ConfirmationOverlay)?.run {
                    // Dismissing this way goes through the cancel path, so a registered callback
                    // gets false before the overlay is removed.
                    cancelClickListener.onClick(this)
                    return true
                }
            }
            return false
        }
    }

}
