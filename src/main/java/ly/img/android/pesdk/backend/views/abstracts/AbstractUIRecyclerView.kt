package ly.img.android.pesdk.backend.views.abstracts

import android.content.Context
import android.util.AttributeSet
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.ViewStateHandlerOwner

open class AbstractUIRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.recyclerview.widget.RecyclerView(context, attrs, defStyleAttr), ViewStateHandlerOwner {

    /**
     * In the layout editor a standalone handler is used. Otherwise the handler comes from the
     * context.
     */
    override val stateHandler: StateHandler = if (isInEditMode) StateHandler(context) else StateHandler.findInViewContext(context)


    /**
     * Holds the current pixel density. This allows for easy dp to pixel conversion in the
     * [.onDraw] method. This attribute can be used in subclasses.
     */
    protected var uiDensity: Float = resources.displayMetrics.density

    /**
     * The subclass hook runs before this view registers as an owner. On detach the order is
     * reversed: it unregisters first, then calls the hook.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onStateHandlerAttached(stateHandler)
        stateHandler.attachOwner(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateHandler.detachOwner(this)
        onStateHandlerDetached(stateHandler)
    }

    /**
     * Will be called from `this.onAttachedToWindow()`
     * and if a new StateHandler is attached.
     *
     * @param stateHandler the new attached StateHandler
     */
    protected open fun onStateHandlerAttached(stateHandler: StateHandler) {

    }

    /**
     * Will be called from `this.onDetachedFromWindow()`
     * and if a StateHandler is detached.
     *
     * @param stateHandler the detached StateHandler
     */
    protected open fun onStateHandlerDetached(stateHandler: StateHandler) {

    }
}
