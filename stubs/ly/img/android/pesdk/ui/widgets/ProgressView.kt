// Stand-in for the photo editor SDK's export progress view: shown while an export runs, with its progress.
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import kotlin.math.roundToInt

open class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.progressBarStyleHorizontal) :
    ProgressBar(context, attrs, defStyle) {

    private val stateHandler: StateHandler by lazy { StateHandler.findInViewContext(context) }

    init {
        max = 100
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stateHandler.registerListener(this)
    }

    override fun onDetachedFromWindow() {
        stateHandler.unregisterListener(this)
        super.onDetachedFromWindow()
    }

    fun onProgressStateChanged(progressState: ProgressState) {
        visibility = if (progressState.isExporting()) VISIBLE else GONE
    }

    fun onExportProgress(progressState: ProgressState) {
        progress = (progressState.getProgress() * 100).roundToInt()
    }
}
