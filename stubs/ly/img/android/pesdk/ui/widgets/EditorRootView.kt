// Stand-in for the photo editor SDK's editor root view: the layout's root; it wires the editor's tool bar buttons
// (save, close, apply, cancel) to the menu state and blocks touches while an export runs.
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.elmera.android.R
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.ViewStateHandlerOwner
import ly.img.android.pesdk.ui.model.state.UiStateMenu

open class EditorRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle), ViewStateHandlerOwner {

    override val stateHandler: StateHandler by lazy { StateHandler.findInViewContext(context) }

    private val menu: UiStateMenu get() = stateHandler.getStateModel(UiStateMenu::class.java)

    private var exporting = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        button(R.id.imgly_save_button) { menu.onSaveClicked() }
        button(R.id.imgly_close_button) { menu.onCloseClicked() }
        button(R.id.imgly_accept_button) { menu.popTool(false) }
        button(R.id.imgly_cancel_tool_button) { menu.popTool(true) }
    }

    private fun button(id: Int, action: () -> Unit) {
        findViewById<View>(id)?.setOnClickListener { action() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stateHandler.registerListener(this)
    }

    override fun onDetachedFromWindow() {
        stateHandler.unregisterListener(this)
        super.onDetachedFromWindow()
    }

    fun onExportStateChanged(progressState: ProgressState) {
        exporting = progressState.isExporting()
        findViewById<View>(R.id.imgly_progress)?.visibility = if (exporting) View.VISIBLE else View.GONE
    }

    fun onLoadingStateChanged(progressState: ProgressState) {}

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = exporting || super.onInterceptTouchEvent(ev)
}
